/*
 * Callbacks a location screen implements to draw a list of coordinates on a map, mark the latest
 * one, and show status and search-result text.
 */
package au.com.ixdelor.bbatracking.presentation.activity.view;

import au.com.ixdelor.bbatracking.util.enums.TrackingStatus;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface ShipmentLocationView {
    void updateMap(List<LatLng> locations);

    void updateLatestLocation(LatLng location);

    void updateStatusText(TrackingStatus trackingStatus);

    void updateShipmentSearchText(boolean isFound, LatLng location);
}
