/*
 * Holds a pickup date, an earliest and a latest time and a time zone as strings, plus an asap
 * flag, for Jackson JSON mapping and Parcelable transfer. The strings are stored as given, with no
 * parsing and no check that the earliest time comes before the latest. Jackson omits null strings
 * when writing and skips unknown fields when reading, and it always writes the asap boolean.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude (JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties (ignoreUnknown = true)
public class PickupDetails implements Parcelable {
    private String pickupDate;
    private String pickupEarliestTime;
    private String pickupLatestTime;
    private String pickupTimezone;
    private boolean asap;

    public PickupDetails() {
    }

    // Reads the four strings and then the asap byte, the same order writeToParcel uses. Changing
    // the order in one method but not the other misreads every field after that point.
    protected PickupDetails(Parcel in) {
        pickupDate = in.readString();
        pickupEarliestTime = in.readString();
        pickupLatestTime = in.readString();
        pickupTimezone = in.readString();
        // Nonzero means true; writeToParcel writes 1 or 0.
        asap = in.readByte() != 0;
    }

    // Android locates this field by the name CREATOR to rebuild a PickupDetails from a parcel.
    public static final Creator<PickupDetails> CREATOR = new Creator<PickupDetails>() {
        @Override
        public PickupDetails createFromParcel(Parcel in) {
            return new PickupDetails(in);
        }

        @Override
        public PickupDetails[] newArray(int size) {
            return new PickupDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pickupDate);
        dest.writeString(pickupEarliestTime);
        dest.writeString(pickupLatestTime);
        dest.writeString(pickupTimezone);
        dest.writeByte((byte) (asap ? 1 : 0));
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getPickupEarliestTime() {
        return pickupEarliestTime;
    }

    public void setPickupEarliestTime(String pickupEarliestTime) {
        this.pickupEarliestTime = pickupEarliestTime;
    }

    public String getPickupLatestTime() {
        return pickupLatestTime;
    }

    public void setPickupLatestTime(String pickupLatestTime) {
        this.pickupLatestTime = pickupLatestTime;
    }

    public String getPickupTimezone() {
        return pickupTimezone;
    }

    public void setPickupTimezone(String pickupTimezone) {
        this.pickupTimezone = pickupTimezone;
    }

    public boolean isAsap() {
        return asap;
    }

    public void setAsap(boolean asap) {
        this.asap = asap;
    }
}
