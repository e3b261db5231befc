/*
 * Carries the single id for a tracking information request, set once by the constructor.
 */
package au.com.ixdelor.bbatracking.data.rest.models.request.shipmentsAndOrders;

public class GetTrackingInformationParams {

    private String id;

    public GetTrackingInformationParams(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
