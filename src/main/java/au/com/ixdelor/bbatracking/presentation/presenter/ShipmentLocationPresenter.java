/*
 * Events from the location screen: creation, map readiness, and a request to fetch the latest
 * location.
 */
package au.com.ixdelor.bbatracking.presentation.presenter;

public interface ShipmentLocationPresenter {

    void onCreate();
    void onMapIsReady();
    void updateLocation();
}
