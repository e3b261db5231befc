/*
 * Drives the shipment location screen from tracking data handed over at construction. onCreate
 * turns the status string into a TrackingStatus for the status text, and onMapIsReady draws the
 * stored location list. updateLocation asks the carrier interactor, built here from the token
 * prefs, for the latest position of the stored tracking number. The success callback turns that
 * result into a LatLng for both the search text and the latest-location update; on failure the
 * search text is updated with no location.
 */
package au.com.ixdelor.bbatracking.presentation.presenter;

import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.GetTrackingInformationResponse;
import au.com.ixdelor.bbatracking.domain.interactor.CarrierManagementInteractor;
import au.com.ixdelor.bbatracking.domain.interactor.CarrierManagementInteractorImpl;
import au.com.ixdelor.bbatracking.domain.model.ErrorResponse;
import au.com.ixdelor.bbatracking.domain.model.carrierManagement.LocationDetails;
import au.com.ixdelor.bbatracking.presentation.activity.view.ShipmentLocationView;
import au.com.ixdelor.bbatracking.util.enums.TrackingStatus;

import com.google.android.gms.maps.model.LatLng;

public class ShipmentLocationPresenterImpl implements ShipmentLocationPresenter, CarrierManagementInteractor.onGetLatestTrackingLocation {


    private ShipmentLocationView mView;
    private GetTrackingInformationResponse mTrackingDetails;
    private String mTrackingStatus;
    private CarrierManagementInteractor mInteractor;


    public ShipmentLocationPresenterImpl(ShipmentLocationView view, GetTrackingInformationResponse trackingDetails, String status, TokenPrefs prefs) {

        mView = view;
        mTrackingDetails = trackingDetails;
        mTrackingStatus = status;
        mInteractor = new CarrierManagementInteractorImpl(prefs);
    }


    @Override
    public void onCreate() {

        mView.updateStatusText(TrackingStatus.fromString(mTrackingStatus));
    }

    @Override
    public void onMapIsReady() {

        // The map is drawn only from this callback, so drawing waits until the view reports that
        // the map is ready.
        mView.updateMap(mTrackingDetails.getLocationList());
    }

    @Override
    public void updateLocation() {

        // Reads the tracking number from the tracking data itself, so that data must carry one
        // when this is called.
        mInteractor.getLatestLocation(this, mTrackingDetails.getTrackingNumber());
    }

    @Override
    public void onGetLatestTrackingLocationSuccess(LocationDetails locationDetails) {

        LatLng location = new LatLng(locationDetails.getLat(), locationDetails.getLng());
        mView.updateShipmentSearchText(true, location);
        mView.updateLatestLocation(location);
    }

    @Override
    public void onGetLatestTrackingLocationFailed(ErrorResponse response) {

        mView.updateShipmentSearchText(false, null);
    }
}
