/*
 * Lets Jackson read a nested office object and lets it parcel with its parent. All JSON fields are
 * ignored, and nothing is written to or read from the parcel, so a copy made through CREATOR is
 * always empty.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The shipment's office; no field of it is read here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Office implements Parcelable {

    public Office() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing, so the parent's next read stays in step.
     */
    protected Office(Parcel in) {
    }

    public static final Creator<Office> CREATOR = new Creator<Office>() {
        @Override
        public Office createFromParcel(Parcel in) {
            return new Office(in);
        }

        @Override
        public Office[] newArray(int size) {
            return new Office[size];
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
