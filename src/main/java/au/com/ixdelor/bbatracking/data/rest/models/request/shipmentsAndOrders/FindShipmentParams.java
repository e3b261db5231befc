package au.com.ixdelor.bbatracking.data.rest.models.request.shipmentsAndOrders;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Shipment search query: the number may be a tracking number or a consignment id.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class FindShipmentParams {

    private String trackingNumber;

    public FindShipmentParams(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }
}
