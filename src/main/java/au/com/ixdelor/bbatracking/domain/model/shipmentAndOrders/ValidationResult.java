/*
 * Pairs a valid flag with a list of Message entries, serialized by Jackson and carried as a Parcel
 * nested in Shipment. The Parcel constructor reads the list and then the flag, in the order
 * writeToParcel writes them.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ValidationResult implements Parcelable {
    private List<Message> messages;
    private boolean valid;

    public ValidationResult() {
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first as a typed list, so reading it requires Message.CREATOR; a null list
        // is written as size -1 and comes back as null, not empty.
        dest.writeTypedList(this.messages);
        dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
    }

    /**
     * valid is restored as true for any non-zero byte, matching the 1 or 0 written above.
     */
    protected ValidationResult(Parcel in) {
        this.messages = in.createTypedArrayList(Message.CREATOR);
        this.valid = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ValidationResult> CREATOR = new Parcelable.Creator<ValidationResult>() {
        @Override
        public ValidationResult createFromParcel(Parcel source) {
            return new ValidationResult(source);
        }

        @Override
        public ValidationResult[] newArray(int size) {
            return new ValidationResult[size];
        }
    };
}
