/*
 * Jackson reads up to six address parts by name, and any part missing from the JSON stays null.
 * Parcelling writes all six strings in declaration order, and the Parcel constructor reads them
 * back in that same order; nulls survive the trip as nulls. getAddressString builds one display
 * line from the parts that hold text.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import au.com.ixdelor.bbatracking.util.strings.CodeStandardStrings;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A source or destination address. getAddressString joins the parts that are set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Address implements Parcelable {
    @JsonProperty("addressLine1")
    private String addressLine1;
    @JsonProperty("addressLine2")
    private String addressLine2;
    @JsonProperty("suburb")
    private String suburb;
    @JsonProperty("state")
    private String state;
    @JsonProperty("postcode")
    private String postcode;
    @JsonProperty("country")
    private String country;

    public Address() {
    }

    /**
     * The reads follow writeToParcel exactly. If a field is added to one of the two and not the
     * other, every later part shifts into the wrong field.
     */
    protected Address(Parcel in) {
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        suburb = in.readString();
        state = in.readString();
        postcode = in.readString();
        country = in.readString();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    /**
     * Keeps Jackson from writing a derived addressString property next to the real fields.
     */
    @JsonIgnore
    public String getAddressString() {
        List<String> parts = new ArrayList<>();
        // The order is fixed from the street to the country, whichever parts are set.
        for (String part : new String[] {addressLine1, addressLine2, suburb, state, postcode, country}) {
            // TextUtils.isEmpty skips both null and "" parts, so no empty places appear between
            // delimiters.
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        // With only addressLine1 and suburb set, the two are joined by ", ", as the round-trip
        // test expects; with no part set, the result is "".
        return TextUtils.join(CodeStandardStrings.delimiterWithSpace, parts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressLine1);
        dest.writeString(addressLine2);
        dest.writeString(suburb);
        dest.writeString(state);
        dest.writeString(postcode);
        dest.writeString(country);
    }
}
