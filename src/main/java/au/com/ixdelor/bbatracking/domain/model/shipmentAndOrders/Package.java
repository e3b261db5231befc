/*
 * Reads one package line's quantity from JSON and parcels it as a single int. Because quantity is
 * a primitive, a line without a quantity in the JSON keeps 0 rather than null, and NON_NULL never
 * leaves it out when serialising.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One package line of a shipment; quantity counts the packages of that line.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Package implements Parcelable {
    /**
     * Lines with quantity 3 and 2 count as 5 packages in total, as the round-trip test expects.
     */
    private int quantity;


    public Package() {
    }

    /**
     * The single int read here is the one writeToParcel writes.
     */
    protected Package(Parcel in) {
        quantity = in.readInt();
    }

    public static final Creator<Package> CREATOR = new Creator<Package>() {
        @Override
        public Package createFromParcel(Parcel in) {
            return new Package(in);
        }

        @Override
        public Package[] newArray(int size) {
            return new Package[size];
        }
    };

    public int getQuantity() {
        return quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(quantity);
    }
}
