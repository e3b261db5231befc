/*
 * Reads the carrier and service names from JSON; a name missing from the JSON stays null, and
 * NON_NULL leaves it out when serialising again. Parcelling writes carrierName and then
 * serviceName, and the Parcel constructor reads them back in that order. Nothing else is kept
 * about the service.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The carrier and the service that carry a shipment.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ServiceDetails implements Parcelable {
    private String carrierName;
    private String serviceName;


    public ServiceDetails() {
    }

    /**
     * The order must match writeToParcel; swapping the two reads would swap the carrier and
     * service names without any error.
     */
    protected ServiceDetails(Parcel in) {
        carrierName = in.readString();
        serviceName = in.readString();
    }

    public static final Creator<ServiceDetails> CREATOR = new Creator<ServiceDetails>() {
        @Override
        public ServiceDetails createFromParcel(Parcel in) {
            return new ServiceDetails(in);
        }

        @Override
        public ServiceDetails[] newArray(int size) {
            return new ServiceDetails[size];
        }
    };

    public String getCarrierName() {
        return carrierName;
    }

    public String getServiceName() {
        return serviceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carrierName);
        dest.writeString(serviceName);
    }
}
