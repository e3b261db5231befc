/*
 * Carries the tracking numbers for a public trackings request; the list passed in is kept and
 * returned as it is.
 */
package au.com.ixdelor.bbatracking.data.rest.models.request.shipmentsAndOrders;

import java.util.List;

public class GetPublicTrackingsParams {

    private List<String> trackingNumbers;

    public GetPublicTrackingsParams(List<String> trackingNumbers) {
        this.trackingNumbers = trackingNumbers;
    }

    public List<String> getTrackingNumbers() {
        return trackingNumbers;
    }
}
