/*
 * Lets Jackson read a nested service profile object and lets it parcel with its shipment.
 * ignoreUnknown drops every JSON field, and writeToParcel and the Parcel constructor write and
 * read nothing, so a round trip gives an empty but non-null instance.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The shipment's service profile; no field of it is read here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ServiceProfile implements Parcelable {

    public ServiceProfile() {
    }

    /**
     * Reads nothing, matching writeToParcel, so the parent's parcel stays aligned.
     */
    protected ServiceProfile(Parcel in) {
    }

    public static final Creator<ServiceProfile> CREATOR = new Creator<ServiceProfile>() {
        @Override
        public ServiceProfile createFromParcel(Parcel in) {
            return new ServiceProfile(in);
        }

        @Override
        public ServiceProfile[] newArray(int size) {
            return new ServiceProfile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
