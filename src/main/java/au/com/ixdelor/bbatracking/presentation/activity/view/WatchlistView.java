/*
 * Callbacks a watchlist screen implements to render the shipment list, toggle loading, show alerts
 * and open shipment details. It also receives taps: WatchlistAdapter's holders call
 * onDeleteFromWatchlistTapped and onWatchlistCardTapped with the tapped shipment's tracking
 * number.
 */
package au.com.ixdelor.bbatracking.presentation.activity.view;

import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;
import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.Shipment;

import java.util.List;

public interface WatchlistView {
    void toggleLoadingIndicator(boolean show);

    void updateWatchlistTracking(List<Shipment> watchlistData);

    void showNoWatchlistAlert();

    void goToShipmentDetails(FindShipmentResponse shipment);

    void showShipmentDetailsNotFoundAlert();

    void onDeleteFromWatchlistTapped(String trackingNumber);

    void showDeleteFromWatchListAlert(String trackingNumber);

    void onWatchlistCardTapped(String trackingNumber);

    void showMissingShipmentAlert(String trackingNumber);

    void showDeleteFromWatchlistSuccessAlert();

    void showDeleteFromWatchlistFailedAlert();

}
