/*
 * Stand-in for Google Maps' GoogleMap (play-services-maps). It renders nothing: it keeps the
 * markers and polylines it was given, where a test can read them, and the last camera update,
 * whose target a click on the map reports.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<PolylineOptions> mPolylines = new ArrayList<>();
    private CameraUpdate mCameraUpdate;
    private OnMapClickListener mClickListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers);
        mMarkers.add(marker);
        return marker;
    }

    public void addPolyline(PolylineOptions options) {
        mPolylines.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        mCameraUpdate = update;
    }

    public void animateCamera(CameraUpdate update) {
        mCameraUpdate = update;
    }

    public void clear() {
        mMarkers.clear();
        mPolylines.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mClickListener = listener;
    }

    /**
     * There are no tiles to wait for, so the map counts as loaded on the next main-thread turn.
     */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
    }

    void click() {
        if (mClickListener != null) {
            mClickListener.onMapClick(mCameraUpdate == null ? null : mCameraUpdate.getTarget());
        }
    }

    public List<Marker> getMarkers() {
        return mMarkers;
    }

    public List<PolylineOptions> getPolylines() {
        return mPolylines;
    }
}
