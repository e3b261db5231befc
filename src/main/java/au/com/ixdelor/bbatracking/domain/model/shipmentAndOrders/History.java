/*
 * Holds one history entry as two strings, date and details, both read by Jackson; a field missing
 * from the JSON stays null. The Parcel constructor reads them in the order writeToParcel writes
 * them. The date is never parsed here, so whatever format the server sends is passed on unchanged.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One status log entry: its timestamp string and what happened.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class History implements Parcelable {

    private String date;
    private String details;

    public History() {
    }

    /**
     * The reads must follow writeToParcel: date, then details.
     */
    protected History(Parcel in) {
        date = in.readString();
        details = in.readString();
    }

    public static final Creator<History> CREATOR = new Creator<History>() {
        @Override
        public History createFromParcel(Parcel in) {
            return new History(in);
        }

        @Override
        public History[] newArray(int size) {
            return new History[size];
        }
    };

    /**
     * Returns the raw string; callers that need a Date parse it themselves.
     */
    public String getDate() {
        return date;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(details);
    }
}
