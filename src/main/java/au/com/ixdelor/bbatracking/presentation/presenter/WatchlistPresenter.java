/*
 * Events the watchlist screen reports: opening a shipment, changing the sort, the delete request
 * and its confirmation, and acknowledging alerts.
 */
package au.com.ixdelor.bbatracking.presentation.presenter;

import au.com.ixdelor.bbatracking.util.enums.WatchlistSort;

public interface WatchlistPresenter {

    void onCreate();
    void onGoToShipmentDetails(String trackingNumber);
    void onDeleteFromWatchlistTapped(String trackingNumber);
    void onSortChanged(WatchlistSort newSort);
    void onDeleteFromWatchlistOK(String trackingNumber);
    void onDeletedFromWatchlistOk();
    void onMissingShipmentOk();
}
