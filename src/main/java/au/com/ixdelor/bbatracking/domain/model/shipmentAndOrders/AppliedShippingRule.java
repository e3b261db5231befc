/*
 * Describes one shipping option as five strings, two integer transit times and a float amount.
 * Jackson maps it from JSON, skipping unknown fields, and it is handed between Android components
 * as a Parcelable. When Jackson writes JSON it leaves out null strings, but the two ints and the
 * float are primitives and always appear, as 0 when never set. The parcel constructor and
 * writeToParcel share one fixed order: the five strings, then earliest and latest transit time,
 * then amount.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude (JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties (ignoreUnknown = true)
public class AppliedShippingRule implements Parcelable {

    private String shippingRuleId;
    private String carrierId;
    private String serviceId;
    private String logo;
    private String eta;
    private int transitTimeEarliest;
    private int transitTimeLatest;
    private float amount;

    public AppliedShippingRule() {
    }

    // Field order here must match writeToParcel exactly, because a parcel carries no field names.
    // A string written as null reads back as null.
    protected AppliedShippingRule(Parcel in) {
        shippingRuleId = in.readString();
        carrierId = in.readString();
        serviceId = in.readString();
        logo = in.readString();
        eta = in.readString();
        // Nothing checks that the earliest time is at most the latest; both are stored as
        // received.
        transitTimeEarliest = in.readInt();
        transitTimeLatest = in.readInt();
        amount = in.readFloat();
    }

    // Android finds this field by name when unparcelling, so it must stay public, static and named
    // CREATOR.
    public static final Creator<AppliedShippingRule> CREATOR = new Creator<AppliedShippingRule>() {
        @Override
        public AppliedShippingRule createFromParcel(Parcel in) {
            return new AppliedShippingRule(in);
        }

        @Override
        public AppliedShippingRule[] newArray(int size) {
            return new AppliedShippingRule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shippingRuleId);
        dest.writeString(carrierId);
        dest.writeString(serviceId);
        dest.writeString(logo);
        dest.writeString(eta);
        dest.writeInt(transitTimeEarliest);
        dest.writeInt(transitTimeLatest);
        dest.writeFloat(amount);
    }

    public String getShippingRuleId() {
        return shippingRuleId;
    }

    public void setShippingRuleId(String shippingRuleId) {
        this.shippingRuleId = shippingRuleId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public int getTransitTimeEarliest() {
        return transitTimeEarliest;
    }

    public void setTransitTimeEarliest(int transitTimeEarliest) {
        this.transitTimeEarliest = transitTimeEarliest;
    }

    public int getTransitTimeLatest() {
        return transitTimeLatest;
    }

    public void setTransitTimeLatest(int transitTimeLatest) {
        this.transitTimeLatest = transitTimeLatest;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
