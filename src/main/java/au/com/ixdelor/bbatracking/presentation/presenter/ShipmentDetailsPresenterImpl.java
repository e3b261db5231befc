/*
 * Fills the shipment details screen from the first shipment of a find result plus tracking
 * information fetched at creation. onCreate starts the tracking request and, without waiting for
 * it, shows the tracking number, the watchlist button and the shipment info.
 * onGetTrackingInfoSuccess later stores and sorts the tracking data and drives the status image,
 * map and status log. mTrackingDetails stays null until that success arrives, and mStatusLogMode
 * is shared by the first log update and each later tap.
 */
package au.com.ixdelor.bbatracking.presentation.presenter;

import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.Preferences.WatchlistPrefs;
import au.com.ixdelor.bbatracking.data.rest.models.request.shipmentsAndOrders.GetTrackingInformationParams;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.GetTrackingInformationResponse;
import au.com.ixdelor.bbatracking.domain.interactor.ShipmentAndOrdersInteractor;
import au.com.ixdelor.bbatracking.domain.interactor.ShipmentAndOrdersInteractorImpl;
import au.com.ixdelor.bbatracking.domain.model.ErrorResponse;
import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.Shipment;
import au.com.ixdelor.bbatracking.presentation.activity.view.ShipmentDetailsView;
import au.com.ixdelor.bbatracking.presentation.model.StatusLogListMode;
import au.com.ixdelor.bbatracking.util.DateFormatter;
import au.com.ixdelor.bbatracking.util.strings.ResponseErrorMessages;

import java.util.ArrayList;
import java.util.Date;

public class ShipmentDetailsPresenterImpl implements ShipmentDetailsPresenter, ShipmentAndOrdersInteractor.onGetTrackingInfo {

    private TokenPrefs mTokenPrefs;
    private WatchlistPrefs mWatchlistPrefs;
    private ShipmentDetailsView mView;
    private String mTrackingNumber;
    /**
     * Holds what the next status log update will display, not what is shown now; it starts
     * MINIMIZED, so the first update shows one entry.
     */
    private StatusLogListMode mStatusLogMode;
    private GetTrackingInformationResponse mTrackingDetails;
    private FindShipmentResponse mShipmentDetails;


    public ShipmentDetailsPresenterImpl(TokenPrefs tokenPrefs, WatchlistPrefs watchlistPrefs, ShipmentDetailsView view,
                                        FindShipmentResponse shipmentDetails) {

        mTokenPrefs = tokenPrefs;
        mWatchlistPrefs = watchlistPrefs;
        mView = view;
        // Every read of the find result in this class uses element 0, so its content must hold at
        // least one shipment; get(0) throws on an empty list.
        mTrackingNumber = shipmentDetails.getContent().get(0).getTrackingNumber();
        mStatusLogMode = StatusLogListMode.MINIMIZED;
        mShipmentDetails = shipmentDetails;
    }

    @Override
    public void onCreate() {

        // Started first so the loading indicator is on while the synchronous updates below run;
        // the result arrives through onGetTrackingInfoSuccess or onGetTrackingInfoFailed.
        requestTrackingInfo(mShipmentDetails.getContent().get(0).getTrackingNumber());
        mView.updateTrackingNumber(mTrackingNumber);
        setupScreen();
        updateShipmentDetails();
    }
    @Override
    public void onAddToWatchListTapped() {

        mView.showAddToWatchListAlert(mTrackingNumber);
    }
    @Override
    public void onShipmentLocationMapTapped() {

        // Passes whatever mTrackingDetails holds, which stays null until the tracking request has
        // succeeded.
        mView.goToShipmentLocationScreen(mTrackingDetails, mShipmentDetails.getContent().get(0).getTrackingStatus());
    }
    @Override
    public void onMoreStatusLogTapped() {

        // Does nothing until tracking information has arrived, because updateStatusLogData skips
        // everything while mTrackingDetails is null.
        updateStatusLogData();
    }

    @Override
    public void onYesAddToWatchListTapped() {

        if (mWatchlistPrefs.addToWatchList(mTrackingNumber)) {
            mView.showAddedToWatchlistSuccessToast();
        }
        else {
            mView.showAddToWatchlistFailedToast();
        }
    }


    private void setupScreen() {

        boolean isOnWatchlist = mWatchlistPrefs.isOnWatchlist(mTrackingNumber);

        mView.setAddToWatchlistButtonVisibility(!isOnWatchlist);
    }


    private void requestTrackingInfo(String trackingNumber) {

        mView.toggleLoadingIndicator(true);
        ShipmentAndOrdersInteractor interactor = new ShipmentAndOrdersInteractorImpl(mTokenPrefs);
        GetTrackingInformationParams params = new GetTrackingInformationParams(trackingNumber);
        interactor.getTrackingInfo(this, params);
    }

    @Override
    public void onGetTrackingInfoSuccess(GetTrackingInformationResponse response) {

        mTrackingDetails = response;
        // mTrackingDetails is the same object as response, so setting the tracking number here
        // also puts it on the data later passed to the location screen.
        response.setTrackingNumber(mShipmentDetails.getContent().get(0).getTrackingNumber());
        // Both lists are sorted before updateStatusLogData runs, so the single entry shown in
        // minimized mode is the first entry after sorting.
        mTrackingDetails.sortTrackingEventsByLatestDate();
        mTrackingDetails.sortHistorysByLatestDate();
        updateStatusImage();
        updateMap();
        updateStatusLogData();
        mView.toggleLoadingIndicator(false);
    }

    @Override
    public void onGetTrackingInfoFailed(ErrorResponse response) {

        // Only an error whose message equals the no-tracking-information constant gets an alert; a
        // null response, a null message or any other message just hides the indicator.
        if (response != null && response.getMessage() != null && response.getMessage().equals(ResponseErrorMessages.noTrackingInformation)) {

            mView.showNoTrackingInformationFoundAlert();
        }

        mView.toggleLoadingIndicator(false);
    }


    private void updateStatusLogData() {

        if (mTrackingDetails != null) {

                // An empty history shows an empty list with the showing-all alert and leaves the
                // mode unchanged.
                if (mTrackingDetails.getHistory().isEmpty()) {

                    mView.updateStatusLogData(new ArrayList<>(0));
                    mView.showShowingAllStatusAlert();
                }
                else {

                    // Example with three history entries: the update from onGetTrackingInfoSuccess
                    // shows entry 0 and sets SHOW_ALL, the next tap shows all three and sets
                    // MINIMIZED, and the tap after that shows entry 0 again. With one entry, the
                    // first update shows it and sets SHOW_ALL, and each later tap only repeats the
                    // showing-all alert, because the mode stays SHOW_ALL.
                    switch (mStatusLogMode) {

                        case MINIMIZED:
                            mView.updateStatusLogData(mTrackingDetails.getHistory().subList(0, 1));
                            mStatusLogMode = StatusLogListMode.SHOW_ALL;
                            break;
                        case SHOW_ALL:
                            //with only one history entry there is nothing more to show
                            if (mTrackingDetails.getHistory().size() < 2) {

                                mView.showShowingAllStatusAlert();
                            }
                            else {

                                mView.updateStatusLogData(mTrackingDetails.getHistory());
                                mStatusLogMode = StatusLogListMode.MINIMIZED;
                            }
                            break;
                    }
                }
        }
    }

    private void updateStatusImage() {

        mView.updateTrackingStatus(mShipmentDetails.getContent().get(0).getTrackingStatus());
    }

    private void updateMap() {

        mView.updateShipmentLocationMap(mTrackingDetails.getLocationList());
    }

    private void updateShipmentDetails() {

        Shipment shipment = mShipmentDetails.getContent().get(0);

        String customerReference;
        // A null or empty reference list gives an empty customer reference instead of an error.
        if (shipment.getCustomerReferences() != null &&
                !shipment.getCustomerReferences().isEmpty()) {
            customerReference = shipment.getCustomerReferences().get(0);
        }
        else {
            customerReference = "";
        }

        Date createdDate = DateFormatter.trackingTimestampToDate(shipment.getCreatedDate());
        String sourceAddress = shipment.getSourceAddress().getAddressString();
        String destinationAddress = shipment.getDestinationAddress().getAddressString();
        String carrierName = shipment.getServiceDetails().getCarrierName();
        String serviceName = shipment.getServiceDetails().getServiceName();

        mView.updateShipmentInfo(customerReference, createdDate, sourceAddress, destinationAddress,
                carrierName, serviceName);
    }
}
