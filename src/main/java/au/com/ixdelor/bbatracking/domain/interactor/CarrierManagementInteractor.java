/*
 * Declares two asynchronous lookups: decoded shipment details, and a latest location by id. Each
 * reports through its own listener with a success value or an ErrorResponse.
 */
package au.com.ixdelor.bbatracking.domain.interactor;

import au.com.ixdelor.bbatracking.data.rest.models.request.CarrierManagement.GetDecodedShipmentParams;
import au.com.ixdelor.bbatracking.data.rest.models.response.carrierManagement.GetDecodedShipmentDetailResponse;
import au.com.ixdelor.bbatracking.domain.model.ErrorResponse;
import au.com.ixdelor.bbatracking.domain.model.carrierManagement.LocationDetails;

public interface CarrierManagementInteractor {

    interface onGetLatestTrackingLocation {
        void onGetLatestTrackingLocationSuccess(LocationDetails details);

        /**
         * errorResponse can be null when no server error text is available.
         */
        void onGetLatestTrackingLocationFailed(ErrorResponse errorResponse);
    }

    interface onGetDecodedShipmentDetails {
        void onGetDecodedShipmentDetailsSuccess(GetDecodedShipmentDetailResponse details);

        /**
         * Same null rule as the location failure callback: null means the call failed or its error
         * body could not be read.
         */
        void onGetDecodedShipmentDetailsFailed(ErrorResponse errorResponse);
    }

    void getDecodedShipmentDetails(onGetDecodedShipmentDetails listener, GetDecodedShipmentParams getDecodedShipmentParams);

    void getLatestLocation(onGetLatestTrackingLocation listener, String id);

}
