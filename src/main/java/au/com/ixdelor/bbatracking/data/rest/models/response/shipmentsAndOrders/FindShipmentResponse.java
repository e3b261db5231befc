/*
 * Jackson builds an instance through the no-argument constructor, and it can then travel as a
 * Parcelable. The parcel constructor has to read content with createTypedArrayList at the same
 * point where writeToParcel wrote it with writeTypedList. Each shipment in the list is rebuilt
 * through Shipment.CREATOR.
 */
package au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.Shipment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of a shipment search. Only the page's content is read; paging fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FindShipmentResponse implements Parcelable {

    private List<Shipment> content;

    public FindShipmentResponse() {
    }

    protected FindShipmentResponse(Parcel in) {
        // A null content list that writeTypedList wrote comes back as null here, not as an empty
        // list.
        content = in.createTypedArrayList(Shipment.CREATOR);
    }

    public static final Creator<FindShipmentResponse> CREATOR = new Creator<FindShipmentResponse>() {
        @Override
        public FindShipmentResponse createFromParcel(Parcel in) {
            return new FindShipmentResponse(in);
        }

        @Override
        public FindShipmentResponse[] newArray(int size) {
            return new FindShipmentResponse[size];
        }
    };

    public List<Shipment> getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value in this parcel, so the constructor above reads nothing else.
        dest.writeTypedList(content);
    }
}
