/*
 * Lets Jackson read a nested company object and lets a shipment parcel it. ignoreUnknown drops
 * every JSON field, and the parcel methods write and read nothing, so a round trip gives an empty
 * instance.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The shipment's company; no field of it is read here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Company implements Parcelable {

    public Company() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing, so the parent's next read starts where
     * it should.
     */
    protected Company(Parcel in) {
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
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
