/*
 * Stand-in for Google Maps' PolylineOptions (play-services-maps): the points of a line.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

    private final List<LatLng> mPoints = new ArrayList<>();

    /**
     * Ignores the flag, unlike Google Maps' PolylineOptions, which stores it for isClickable.
     */
    public PolylineOptions clickable(boolean clickable) {
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            mPoints.add(point);
        }
        return this;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }
}
