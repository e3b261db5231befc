package au.com.ixdelor.bbatracking.presentation.activity.view;

import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;

/**
 * Screen contract for scanning a code and opening the matching shipment.
 */
public interface ScannerView {
    /**
     * Navigates user to shipment details screen
     * @param shipment shipment information provided
     */
    void goToShipmentDetails(FindShipmentResponse shipment);

    /**
     * Shows alert warning the user that the code scanned is not a valid tracking number
     */
    void showInvalidCodeAlert();

    /**
     * Show or hide the loading spinner while a scanned code is being looked up.
     */
    void toggleLoadingIndicator(boolean show);

    /**
     * Show alert if shipment is not found
     */
    void showShipmentNotFound();
}
