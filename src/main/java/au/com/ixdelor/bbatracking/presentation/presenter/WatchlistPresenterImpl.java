/*
 * Presents the watchlist screen: it reads the saved tracking numbers, asks the interactor for
 * their public trackings, and shows them on the view sorted newest first. The same object receives
 * the interactor callbacks, so each request turns the loading indicator on and the matching
 * success or failure callback turns it off. The fetched list is kept in one field, which the sort
 * options reorder in place before handing it back to the view. Deleting an entry and dismissing
 * the missing-shipment alert both fetch the whole list again.
 */
package au.com.ixdelor.bbatracking.presentation.presenter;

import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.Preferences.WatchlistPrefs;
import au.com.ixdelor.bbatracking.data.rest.models.request.shipmentsAndOrders.FindShipmentParams;
import au.com.ixdelor.bbatracking.data.rest.models.request.shipmentsAndOrders.GetPublicTrackingsParams;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;
import au.com.ixdelor.bbatracking.domain.interactor.ShipmentAndOrdersInteractor;
import au.com.ixdelor.bbatracking.domain.interactor.ShipmentAndOrdersInteractorImpl;
import au.com.ixdelor.bbatracking.domain.model.ErrorResponse;
import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.Shipment;
import au.com.ixdelor.bbatracking.presentation.activity.view.WatchlistView;
import au.com.ixdelor.bbatracking.util.enums.WatchlistSort;
import au.com.ixdelor.bbatracking.util.strings.ResponseErrorMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements the two interactor listener interfaces so that it can pass itself as the callback in
 * every request it makes.
 */
public class WatchlistPresenterImpl implements WatchlistPresenter, ShipmentAndOrdersInteractor.onFindShipment, ShipmentAndOrdersInteractor.onPublicTrackingsListener {
    private WatchlistView mView;
    private WatchlistPrefs mWatchlistPrefs;
    private TokenPrefs mTokenPrefs;
    /**
     * Stays null until the first successful public-trackings response; both sort methods reorder
     * this same list in place.
     */
    private List<Shipment> mPublicTrackings;

    public WatchlistPresenterImpl(WatchlistView mView, WatchlistPrefs mWatchlistPrefs, TokenPrefs mTokenPrefs) {
        this.mView = mView;
        this.mWatchlistPrefs = mWatchlistPrefs;
        this.mTokenPrefs = mTokenPrefs;
    }

    @Override
    public void onCreate() {
        requestPublicTrackings();
    }

    @Override
    public void onDeleteFromWatchlistTapped(String trackingNumber) {
        this.mView.showDeleteFromWatchListAlert(trackingNumber);
    }

    @Override
    public void onDeleteFromWatchlistOK(String trackingNumber) {
        // The alert shown depends on the boolean that the prefs return for the removal.
        if (this.mWatchlistPrefs.removeFromWatchList(trackingNumber)) {
            this.mView.showDeleteFromWatchlistSuccessAlert();
        } else {
            this.mView.showDeleteFromWatchlistFailedAlert();
        }
    }

    @Override
    public void onGoToShipmentDetails(String trackingId) {
        requestShipmentDetails(trackingId);
    }

    @Override
    public void onSortChanged(WatchlistSort sortBy) {
        // There is no default branch, so any other sort value leaves the current order and the
        // list is still pushed to the view.
        switch (sortBy) {
            case TRACKING_NUMBER:
                sortByTrackingNumber();
                break;
            case LATEST_UPDATE:
                sortByDate();
                break;
        }

        this.mView.updateWatchlistTracking(this.mPublicTrackings);
    }

    @Override
    public void onDeletedFromWatchlistOk() {
        requestPublicTrackings();
    }

    @Override
    public void onMissingShipmentOk() {
        requestPublicTrackings();
    }

    private void requestShipmentDetails(String trackingNumber) {
        mView.toggleLoadingIndicator(true);
        // A new interactor is built for each request, and this presenter receives the result
        // through onGetFindShipmentSuccess or onGetFindShipmentFailed.
        new ShipmentAndOrdersInteractorImpl(mTokenPrefs).getFindShipment(this, new FindShipmentParams(trackingNumber));
    }

    private void requestPublicTrackings() {
        List<String> trackingNumbers = mWatchlistPrefs.getWatchList();

        // An empty watchlist makes no network call; the view is given an empty list and the
        // indicator is turned off directly.
        if (!trackingNumbers.isEmpty()) {
            mView.toggleLoadingIndicator(true);
            new ShipmentAndOrdersInteractorImpl(mTokenPrefs).getPublicTrackings(this, new GetPublicTrackingsParams(trackingNumbers));
        } else {
            mView.toggleLoadingIndicator(false);
            mView.updateWatchlistTracking(new ArrayList<>(0));
            mView.showNoWatchlistAlert();
        }
    }

    @Override
    public void onGetFindShipmentSuccess(FindShipmentResponse response) {
        mView.toggleLoadingIndicator(false);

        // A response whose content is empty is treated the same as a failed lookup.
        if (!response.getContent().isEmpty()) {
            mView.goToShipmentDetails(response);
        } else {
            mView.showShipmentDetailsNotFoundAlert();
        }
    }

    @Override
    public void onGetFindShipmentFailed() {
        mView.toggleLoadingIndicator(false);
        mView.showShipmentDetailsNotFoundAlert();
    }

    @Override
    public void onGetPublicTrackingsSuccess(List<Shipment> response) {
        // The list is sorted before the view sees it, so the first display is always newest first.
        mPublicTrackings = response;
        sortByDate();
        mView.updateWatchlistTracking(mPublicTrackings);
        mView.toggleLoadingIndicator(false);
    }

    @Override
    public void onGetPublicTrackingsFailed(ErrorResponse errorResponse) {
        // With a null error or a null message nothing is removed, and only the loading indicator
        // is hidden.
        if (errorResponse != null && errorResponse.getMessage() != null) {
            String message = errorResponse.getMessage();
            //Remove missing shipment from watchlist then show alert
            String missingShipmentId = message.substring(message.lastIndexOf(ResponseErrorMessages.shipmentMissingPublicTrackings) + 1).trim();
            mWatchlistPrefs.removeFromWatchList(missingShipmentId);
            mView.showMissingShipmentAlert(missingShipmentId);
        }

        mView.toggleLoadingIndicator(false);
    }

    private void sortByDate() {
        //Sort new to old
        if (mPublicTrackings != null && !mPublicTrackings.isEmpty()) {
            // Collections.sort is stable, so shipments with equal dates keep their relative order.
            Collections.sort(mPublicTrackings, new Comparator<Shipment>() {
                @Override
                public int compare(Shipment lhs, Shipment rhs) {
                    // -1 - less than, 1 - greater than, 0 - equal, all inversed for descending
                    return rhs.getLastModifiedDate().compareTo(lhs.getLastModifiedDate());
                }
            });
        }
    }

    private void sortByTrackingNumber() {
        //Sort asc by tracking number
        if (mPublicTrackings != null && !mPublicTrackings.isEmpty()) {
            // This is a case-sensitive string comparison, so "A10" sorts before "A9".
            Collections.sort(mPublicTrackings, new Comparator<Shipment>() {
                @Override
                public int compare(Shipment lhs, Shipment rhs) {
                    return lhs.getTrackingNumber().compareTo(rhs.getTrackingNumber());
                }
            });
        }
    }
}
