/*
 * Carries three on/off notification flags, filled by Jackson from JSON with unknown fields
 * ignored, and moved between Android components as a Parcelable. Each flag travels as one byte, 1
 * for true and 0 for false. The parcel constructor reads them back in the same order writeToParcel
 * writes them: quote-and-book, pending shipment, returns.
 */
package au.com.ixdelor.bbatracking.domain.model.authorization;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties (ignoreUnknown = true)
public class NotificationPreferences implements Parcelable {
    private boolean notifyQuoteAndBook;
    private boolean notifyPendingShipment;
    private boolean notifyReturns;

    public NotificationPreferences() {
    }

    // These three reads must stay in step with the three writes in writeToParcel. Adding a flag
    // means placing it at the same position in both methods, or every later flag is misread.
    protected NotificationPreferences(Parcel in) {
        notifyQuoteAndBook = in.readByte() != 0;
        notifyPendingShipment = in.readByte() != 0;
        notifyReturns = in.readByte() != 0;
    }

    public static final Creator<NotificationPreferences> CREATOR = new Creator<NotificationPreferences>() {
        @Override
        public NotificationPreferences createFromParcel(Parcel in) {
            return new NotificationPreferences(in);
        }

        @Override
        public NotificationPreferences[] newArray(int size) {
            return new NotificationPreferences[size];
        }
    };

    // Returns 0 because the parcel holds only plain bytes and no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (notifyQuoteAndBook ? 1 : 0));
        dest.writeByte((byte) (notifyPendingShipment ? 1 : 0));
        dest.writeByte((byte) (notifyReturns ? 1 : 0));
    }

    public boolean isNotifyQuoteAndBook() {
        return notifyQuoteAndBook;
    }

    public void setNotifyQuoteAndBook(boolean notifyQuoteAndBook) {
        this.notifyQuoteAndBook = notifyQuoteAndBook;
    }

    public boolean isNotifyPendingShipment() {
        return notifyPendingShipment;
    }

    public void setNotifyPendingShipment(boolean notifyPendingShipment) {
        this.notifyPendingShipment = notifyPendingShipment;
    }

    public boolean isNotifyReturns() {
        return notifyReturns;
    }

    public void setNotifyReturns(boolean notifyReturns) {
        this.notifyReturns = notifyReturns;
    }
}
