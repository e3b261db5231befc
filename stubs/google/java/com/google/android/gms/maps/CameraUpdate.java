/*
 * Stand-in for Google Maps' CameraUpdate (play-services-maps): where the camera was asked to look.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng mTarget;
    private final LatLngBounds mBounds;

    CameraUpdate(LatLng target, LatLngBounds bounds) {
        mTarget = target;
        mBounds = bounds;
    }

    /**
     * The point to centre on; null for a zoom-only update.
     */
    public LatLng getTarget() {
        return mTarget;
    }

    public LatLngBounds getBounds() {
        return mBounds;
    }
}
