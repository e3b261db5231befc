/*
 * Declares three asynchronous shipment queries: a search by parameters, tracking details for one
 * id, and public trackings for a set of tracking numbers. Each query reports through its own
 * listener interface.
 */
package au.com.ixdelor.bbatracking.domain.interactor;

import au.com.ixdelor.bbatracking.data.rest.models.request.shipmentsAndOrders.FindShipmentParams;
import au.com.ixdelor.bbatracking.data.rest.models.request.shipmentsAndOrders.GetPublicTrackingsParams;
import au.com.ixdelor.bbatracking.data.rest.models.request.shipmentsAndOrders.GetTrackingInformationParams;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.GetTrackingInformationResponse;
import au.com.ixdelor.bbatracking.domain.model.ErrorResponse;
import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.Shipment;

import java.util.List;

public interface ShipmentAndOrdersInteractor {

    interface onFindShipment {
        void onGetFindShipmentSuccess(FindShipmentResponse findShipmentResponse);

        /**
         * Unlike the other failure callbacks, this one receives no error details.
         */
        void onGetFindShipmentFailed();
    }

    interface onGetTrackingInfo {
        void onGetTrackingInfoSuccess(GetTrackingInformationResponse trackingInfoResponse);

        /**
         * A null errorResponse means no server error text was available: the call failed, or the
         * body was missing or unreadable.
         */
        void onGetTrackingInfoFailed(ErrorResponse errorResponse);
    }

    interface onPublicTrackingsListener {
        void onGetPublicTrackingsSuccess(List<Shipment> shipment);

        void onGetPublicTrackingsFailed(ErrorResponse errorResponse);
    }

    void getFindShipment(onFindShipment listener, FindShipmentParams findShipmentParams);

    /**
     * The implementation uses only the id from trackingInfoParams.
     */
    void getTrackingInfo(onGetTrackingInfo listener, GetTrackingInformationParams trackingInfoParams);

    void getPublicTrackings(onPublicTrackingsListener listener, GetPublicTrackingsParams trackingsParams);
}
