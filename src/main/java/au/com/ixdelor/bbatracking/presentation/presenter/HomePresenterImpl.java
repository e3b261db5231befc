/*
 * Turns a tracking number typed on the home screen into a shipment search and routes the result
 * back to the view. onTrackShipmentTapped checks and upper-cases the number, and
 * requestShipmentSearch shows the loading indicator and hands this presenter to a new interactor
 * as its callback. The two onGetFindShipment callbacks hide the indicator and either open the
 * details screen or show a not-found alert. mTrackingNumber carries the searched number across the
 * asynchronous call so the alert can name it.
 */
package au.com.ixdelor.bbatracking.presentation.presenter;

import android.text.TextUtils;

import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.rest.models.request.shipmentsAndOrders.FindShipmentParams;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;
import au.com.ixdelor.bbatracking.domain.interactor.ShipmentAndOrdersInteractor;
import au.com.ixdelor.bbatracking.domain.interactor.ShipmentAndOrdersInteractorImpl;
import au.com.ixdelor.bbatracking.presentation.activity.view.HomeView;

public class HomePresenterImpl implements HomePresenter, ShipmentAndOrdersInteractor.onFindShipment {


    private TokenPrefs mPrefs;
    private HomeView mView;
    /**
     * Upper-cased number of the last search; both callbacks read it for the not-found alert.
     */
    private String mTrackingNumber;



    public HomePresenterImpl(TokenPrefs prefs, HomeView view) {

        mPrefs = prefs;
        mView = view;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onTrackShipmentTapped(String trackingNumber) {

        // TextUtils.isEmpty is true for null as well as "", so both end in the required-number
        // alert and no request is sent.
        if (!TextUtils.isEmpty(trackingNumber)) {

            mTrackingNumber = trackingNumber.toUpperCase();
            requestShipmentSearch();
        }
        else {

            mView.showTrackingNumberRequiredAlert();
        }
    }

    @Override
    public void onTrackingNumberScanned(String trackingNumber) {

        // A scan only fills the input field; the search still waits for onTrackShipmentTapped.
        mView.updateTrackingNumberInput(trackingNumber);
    }

    @Override
    public void onGetFindShipmentSuccess(FindShipmentResponse response) {

        mView.toggleLoadingIndicator(false);

        if (!response.getContent().isEmpty()) {

            mView.goToShipmentDetails(response);
        }
        else {

            mView.showTrackingNumberNotFoundAlert(mTrackingNumber);
        }
    }

    @Override
    public void onGetFindShipmentFailed() {

        mView.toggleLoadingIndicator(false);
        // A failed request is reported with the same alert as a successful search that returned no
        // shipments.
        mView.showTrackingNumberNotFoundAlert(mTrackingNumber);
    }


    private void requestShipmentSearch() {

        mView.toggleLoadingIndicator(true);
        ShipmentAndOrdersInteractor interactor = new ShipmentAndOrdersInteractorImpl(mPrefs);
        FindShipmentParams params = new FindShipmentParams(mTrackingNumber);
        interactor.getFindShipment(this, params);
    }
}
