/*
 * Stores a latitude and longitude as floats for JSON mapping and parcel transfer, and turns them
 * into a Google Maps LatLng on request.
 */
package au.com.ixdelor.bbatracking.domain.model.carrierManagement;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.android.gms.maps.model.LatLng;

@JsonIgnoreProperties (ignoreUnknown = true)
public class LocationDetails implements Parcelable {

    private float lat;
    private float lng;

    public LocationDetails() {
    }

    // Latitude is read before longitude, matching the order in writeToParcel.
    protected LocationDetails(Parcel in) {
        lat = in.readFloat();
        lng = in.readFloat();
    }

    public static final Creator<LocationDetails> CREATOR = new Creator<LocationDetails>() {
        @Override
        public LocationDetails createFromParcel(Parcel in) {
            return new LocationDetails(in);
        }

        @Override
        public LocationDetails[] newArray(int size) {
            return new LocationDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(lat);
        dest.writeFloat(lng);
    }

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public float getLng() {
        return lng;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    // JsonIgnore keeps this derived value out of JSON; otherwise Jackson would treat the getter as
    // a property named latLngLocation.
    @JsonIgnore
    public LatLng  getLatLngLocation() {
        // Returns null when either coordinate is exactly zero, so a default-constructed instance
        // gives null. For example, lat -33.87 with lng 0 also gives null, while lat -33.87 with
        // lng 151.21 gives a LatLng with both floats widened to double.
        if(lat != 0 && lng != 0){
            return  new LatLng(lat, lng);
        } else {
            return null;
        }
    }
}
