/*
 * Events from the shipment details screen: creation, status log expansion, opening the map, and
 * the two-step add-to-watchlist prompt.
 */
package au.com.ixdelor.bbatracking.presentation.presenter;

public interface ShipmentDetailsPresenter {

    void onCreate();
    void onMoreStatusLogTapped();
    void onAddToWatchListTapped();
    void onShipmentLocationMapTapped();
    void onYesAddToWatchListTapped();
}
