/*
 * Holds six boolean office settings plus a time zone and a credit limit, both kept as strings.
 * Jackson fills it from JSON through the no-argument constructor and setters, and ignores JSON
 * fields with no matching property. When writing JSON it omits either string if null but always
 * writes the booleans. Parcelling stores the six booleans as single bytes followed by the two
 * strings, and the parcel constructor reads them back in that same order.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude (JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties (ignoreUnknown = true)
public class OfficeConfiguration implements Parcelable {
    private boolean emailTrackingToReceiver;
    private boolean satchelOnlyInQuote;
    private boolean ddp;
    private boolean manifesting;
    private boolean scheduledPickup;
    private boolean breakBulkManifesting;
    private String timeZone;
    private String creditLimit;

    public OfficeConfiguration() {
    }

    // Read order must mirror writeToParcel byte for byte. Reading a string where a byte was
    // written would misalign every later field.
    protected OfficeConfiguration(Parcel in) {
        // Any nonzero byte counts as true, while writeToParcel writes only 1 or 0.
        emailTrackingToReceiver = in.readByte() != 0;
        satchelOnlyInQuote = in.readByte() != 0;
        ddp = in.readByte() != 0;
        manifesting = in.readByte() != 0;
        scheduledPickup = in.readByte() != 0;
        breakBulkManifesting = in.readByte() != 0;
        // The two strings follow all six flag bytes, and a null string comes back as null.
        timeZone = in.readString();
        creditLimit = in.readString();
    }

    public static final Creator<OfficeConfiguration> CREATOR = new Creator<OfficeConfiguration>() {
        @Override
        public OfficeConfiguration createFromParcel(Parcel in) {
            return new OfficeConfiguration(in);
        }

        @Override
        public OfficeConfiguration[] newArray(int size) {
            return new OfficeConfiguration[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // flags is not consulted, since every field is a primitive or a string written the same way in
    // all cases.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (emailTrackingToReceiver ? 1 : 0));
        dest.writeByte((byte) (satchelOnlyInQuote ? 1 : 0));
        dest.writeByte((byte) (ddp ? 1 : 0));
        dest.writeByte((byte) (manifesting ? 1 : 0));
        dest.writeByte((byte) (scheduledPickup ? 1 : 0));
        dest.writeByte((byte) (breakBulkManifesting ? 1 : 0));
        dest.writeString(timeZone);
        dest.writeString(creditLimit);
    }

    public boolean isEmailTrackingToReceiver() {
        return emailTrackingToReceiver;
    }

    public void setEmailTrackingToReceiver(boolean emailTrackingToReceiver) {
        this.emailTrackingToReceiver = emailTrackingToReceiver;
    }

    public boolean isSatchelOnlyInQuote() {
        return satchelOnlyInQuote;
    }

    public void setSatchelOnlyInQuote(boolean satchelOnlyInQuote) {
        this.satchelOnlyInQuote = satchelOnlyInQuote;
    }

    public boolean isDdp() {
        return ddp;
    }

    public void setDdp(boolean ddp) {
        this.ddp = ddp;
    }

    public boolean isManifesting() {
        return manifesting;
    }

    public void setManifesting(boolean manifesting) {
        this.manifesting = manifesting;
    }

    public boolean isScheduledPickup() {
        return scheduledPickup;
    }

    public void setScheduledPickup(boolean scheduledPickup) {
        this.scheduledPickup = scheduledPickup;
    }

    public boolean isBreakBulkManifesting() {
        return breakBulkManifesting;
    }

    public void setBreakBulkManifesting(boolean breakBulkManifesting) {
        this.breakBulkManifesting = breakBulkManifesting;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    // The credit limit is returned as the raw string received, with no parsing into a number.
    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }
}
