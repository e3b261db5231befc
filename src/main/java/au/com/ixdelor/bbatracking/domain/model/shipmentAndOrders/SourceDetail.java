/*
 * Reads a latitude and longitude pair from JSON and parcels them as two doubles. Neither field can
 * be null, so no NON_NULL rule is set, and a coordinate missing from the JSON stays 0.0. The
 * Parcel constructor reads latitude first and longitude second, the same order writeToParcel
 * writes them.
 */
package au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Coordinates of a shipment's source or destination.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SourceDetail implements Parcelable {

    private double latitude;
    private double longitude;

    public SourceDetail() {
    }

    /**
     * Reading in the other order would give no error, just swapped coordinates.
     */
    protected SourceDetail(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<SourceDetail> CREATOR = new Creator<SourceDetail>() {
        @Override
        public SourceDetail createFromParcel(Parcel in) {
            return new SourceDetail(in);
        }

        @Override
        public SourceDetail[] newArray(int size) {
            return new SourceDetail[size];
        }
    };

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
