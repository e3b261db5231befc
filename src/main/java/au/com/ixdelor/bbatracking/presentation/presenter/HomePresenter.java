/*
 * Events the home screen forwards: creation, a typed tracking number to look up, and a scanned
 * number to show.
 */
package au.com.ixdelor.bbatracking.presentation.presenter;

public interface HomePresenter {

    void onCreate();
    void onTrackShipmentTapped(String trackingNumber);
    void onTrackingNumberScanned(String trackingNumber);
}
