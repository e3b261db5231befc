/*
 * Stand-in for Google Maps' CameraUpdate (play-services-maps): where the camera was asked to look.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng mTarget;

    CameraUpdate(LatLng target) {
        mTarget = target;
    }

    /**
     * The point to centre on; null for a zoom-only update.
     */
    public LatLng getTarget() {
        return mTarget;
    }
}
