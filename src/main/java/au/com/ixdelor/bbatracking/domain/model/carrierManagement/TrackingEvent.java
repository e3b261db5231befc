/*
 * Jackson fills status and the raw timestamp string, and unknown properties are dropped. The
 * object is parcelled as two strings in a fixed order, and the constructor from a Parcel must read
 * them back in that order. getTimestampDate parses the string again on each call through
 * DateFormatter and keeps no Date.
 */
package au.com.ixdelor.bbatracking.domain.model.carrierManagement;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.ixdelor.bbatracking.util.DateFormatter;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * One carrier event. The timestamp is kept as the raw string and converted on each call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TrackingEvent implements Parcelable {

    private String status;
    /**
     * Kept as the server's string, so parcelling and serialising pass it on unchanged.
     */
    @JsonProperty("timestamp")
    private String timestamp;

    public TrackingEvent() {
    }

    /**
     * The order must match writeToParcel: status first, then timestamp.
     */
    protected TrackingEvent(Parcel in) {
        status = in.readString();
        timestamp = in.readString();
    }

    public static final Creator<TrackingEvent> CREATOR = new Creator<TrackingEvent>() {
        @Override
        public TrackingEvent createFromParcel(Parcel in) {
            return new TrackingEvent(in);
        }

        @Override
        public TrackingEvent[] newArray(int size) {
            return new TrackingEvent[size];
        }
    };

    public String getStatus() {
        return status;
    }

    /**
     * Without this, Jackson would also write a derived timestampDate property when the event is
     * serialised.
     */
    @JsonIgnore
    public Date getTimestampDate() {
        // The result depends only on DateFormatter, so two calls on the same event parse the same
        // string twice.
        return DateFormatter.trackingTimestampToDate(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(timestamp);
    }
}
