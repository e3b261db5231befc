/*
 * Callbacks a home screen implements: toggle loading, fill the tracking-number field, alert on a
 * missing or unknown number, and open shipment details, the scanner or the watchlist.
 */
package au.com.ixdelor.bbatracking.presentation.activity.view;

import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;

public interface HomeView {
    void toggleLoadingIndicator(boolean show);

    void updateTrackingNumberInput(String trackingNumber);

    void goToShipmentDetails(FindShipmentResponse shipment);

    void goToScanner();

    void showTrackingNumberRequiredAlert();

    void showTrackingNumberNotFoundAlert(String trackingNumber);

    void goToWatchlist();
}
