package au.com.ixdelor.bbatracking.presentation.activity.view;

import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.GetTrackingInformationResponse;
import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.History;

import com.google.android.gms.maps.model.LatLng;

import java.util.Date;
import java.util.List;

/**
 * Screen contract for a single shipment: the info card, status log, map, watchlist actions and
 * error alerts.
 */
public interface ShipmentDetailsView {

    /**
     * Show/hide add to watchlist button based on current shipment info
     *
     * @param show whether to show or hide the button
     */
    void setAddToWatchlistButtonVisibility(boolean show);

    /**
     * Send shipment status for extraction
     *
     * @param status shipment status
     */
    void updateTrackingStatus(String status);

    /**
     * Shows alert dialog to add shipment to watch list
     */
    void showAddToWatchListAlert(String trackingNumber);

    /**
     * Shows toast notifying user that the shipment was added to the watchlist
     */
    void showAddedToWatchlistSuccessToast();

    /**
     * Shows toast notifying user that the shipment was not added to the watchlist
     */
    void showAddToWatchlistFailedToast();

    /**
     * Update displayed tracking number on UI
     *
     * @param trackingNumber tracking number
     */
    void updateTrackingNumber(String trackingNumber);

    /**
     * Show/hide loading spinner
     *
     * @param show turn on/off spinner
     */
    void toggleLoadingIndicator(boolean show);

    /**
     * Updates shipment info card
     *
     * @param customerReference  Customer reference
     * @param dateOrdered        Date ordered
     * @param fromArea           Shipment origin
     * @param toArea             Shipment destination
     * @param carrier            Carrier name
     * @param carrierDescription Carrier's service name
     */
    void updateShipmentInfo(String customerReference, Date dateOrdered, String fromArea, String toArea, String carrier, String carrierDescription);

    /**
     * Displays alert dialog to notify user that LP provider does not support the GetTrackingInformation endpoint
     */
    void showTNTOnlyAlert();

    /**
     * Displays alert message to notify user that a non 200 server error code has occurred
     */
    void showInternalServerErrorAlert();

    /**
     * Display alert message notifying user that a delivered status was not found
     */
    void showShowingAllStatusAlert();

    /**
     * Displays alert message notifying user that no tracking information could be found
     */
    void showNoTrackingInformationFoundAlert();

    /**
     * Update status card with tracking data information
     *
     * @param histories new list of logs
     */
    void updateStatusLogData(List<History> histories);

    /**
     * Show the given coordinates on the shipment's map card.
     */
    void updateShipmentLocationMap(List<LatLng> locations);

    /**
     * Open the full location screen, handing over the tracking response together with the
     * shipment's tracking status.
     */
    void goToShipmentLocationScreen(GetTrackingInformationResponse trackingInformationResponse, String trackingStatus);
}
