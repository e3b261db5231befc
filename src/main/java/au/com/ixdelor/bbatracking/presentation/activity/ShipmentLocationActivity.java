/*
 * Shows a shipment's route and latest position on a full-screen map and keeps refreshing that
 * position. The activity acts as the view of a ShipmentLocationPresenterImpl. The presenter is
 * built from the tracking response and status string that ShipmentDetailsActivity passes in, plus
 * token preferences. The presenter learns the map is usable only from onMapLoaded, a callback
 * registered in onMapReady after mGoogleMap is stored. While the screen is resumed, a Handler asks
 * the presenter for a new location every 10 seconds; onPause cancels that loop.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import au.com.ixdelor.bbatracking.R;
import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.GetTrackingInformationResponse;
import au.com.ixdelor.bbatracking.presentation.activity.view.ShipmentLocationView;
import au.com.ixdelor.bbatracking.presentation.presenter.ShipmentLocationPresenter;
import au.com.ixdelor.bbatracking.presentation.presenter.ShipmentLocationPresenterImpl;
import au.com.ixdelor.bbatracking.util.enums.TrackingStatus;
import au.com.ixdelor.bbatracking.util.strings.IntentParamStrings;
import au.com.ixdelor.bbatracking.util.strings.PrefKeys;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class ShipmentLocationActivity
        extends AppCompatActivity
        implements ShipmentLocationView, OnMapReadyCallback, OnMapLoadedCallback {
    @BindView(R.id.text_toolbar_title)
    TextView mToolBarTitle;
    @BindView(R.id.map_shipment_location)
    MapView mShipmentLocationMap;
    @BindView(R.id.text_latest_location)
    TextView mLatestLocationText;
    @BindView(R.id.text_shipment_status)
    TextView mShipmentStatus;

    /**
     * Created on the thread that builds the activity, so the posted polls run on the main thread
     * and may touch views.
     */
    private Handler mHandler = new Handler();
    private Runnable runnable;
    /**
     * Polling interval in milliseconds: 10000 ms, meaning one poll every 10 seconds.
     */
    private int delay = 10000;
    private GoogleMap mGoogleMap;
    /**
     * The single marker for the latest position, kept so the next update can remove it before
     * adding its replacement.
     */
    private Marker mLatestLocationMarker;

    /**
     * Extra keys shared with ShipmentDetailsActivity, which writes these extras when it starts
     * this screen.
     */
    public static final String INTENT_PARAM_GET_TRACKING_INFO_RESPONSE = IntentParamStrings.getTrackingInfoResponse;
    public static final String INTENT_PARAM_TRACKING_STATUS = IntentParamStrings.trackingStatus;

    private ShipmentLocationPresenter mPresenter;

    @OnClick(R.id.imbutton_toolbar_back)
    public void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment_location);
        ButterKnife.bind(this);

        setupScreen();

        // Map needs this...
        mShipmentLocationMap.onCreate(savedInstanceState);
        mShipmentLocationMap.onResume();

        // Token preferences are read from the same private file, PrefKeys.bba, as on the details
        // screen.
        final SharedPreferences sharedPreferences = getSharedPreferences(PrefKeys.bba, Context.MODE_PRIVATE);
        final TokenPrefs tokenPrefs = new TokenPrefs(sharedPreferences);

        mPresenter = new ShipmentLocationPresenterImpl(this,
                getTrackingInformation(),
                getTrackingStatus(),
                tokenPrefs);
        mPresenter.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover the map having been released, since onDestroy sets this field to
        // null.
        if (mShipmentLocationMap != null) {
            mShipmentLocationMap.onResume();
        }

        // Poll for the latest location every `delay` milliseconds
        runnable = new Runnable() {
            @Override
            public void run() {
                // Posting the next run before calling updateLocation keeps the loop going; each
                // run schedules the next one 10 s after its own start.
                runnable = this;

                mHandler.postDelayed(runnable, delay);
                mPresenter.updateLocation();
            }
        };
        mHandler.postDelayed(runnable, delay);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the current runnable's callbacks stops the loop, because each run only re-posts
        // that same runnable.
        mHandler.removeCallbacks(runnable); //stop handler when activity not visible

        if (mShipmentLocationMap != null) {
            mShipmentLocationMap.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mShipmentLocationMap != null) {
            mShipmentLocationMap.onStop();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mShipmentLocationMap != null && mGoogleMap != null) {
            mShipmentLocationMap.onLowMemory();
            // clear removes every marker and polyline, including the route and the latest-location
            // marker drawn earlier.
            mGoogleMap.clear();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the drawn content, then destroys the MapView and drops its reference so later
        // lifecycle calls skip it.
        if (mGoogleMap != null) {
            mGoogleMap.clear();
        }

        if (mShipmentLocationMap != null) {
            mShipmentLocationMap.onDestroy();
            mShipmentLocationMap = null;
        }
        super.onDestroy();
    }

    private GetTrackingInformationResponse getTrackingInformation() {
        Intent intent = getIntent();
        // Both extras are null when absent; the values go straight to the presenter.
        return intent.getParcelableExtra(INTENT_PARAM_GET_TRACKING_INFO_RESPONSE);
    }

    private String getTrackingStatus() {
        Intent intent = getIntent();
        return intent.getStringExtra(INTENT_PARAM_TRACKING_STATUS);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Registering onMapLoaded here means the presenter's start signal can only come after
        // mGoogleMap has been set.
        mGoogleMap.setOnMapLoadedCallback(this);
    }

    // ******************* Implementation of MVP View ****************************
    @Override
    public void updateMap(List<LatLng> latLngList) {
        // Draw markers and the route of the shipment on the map
        if (!latLngList.isEmpty()) {
            for (LatLng latLng : latLngList) {
                mGoogleMap.addMarker(new MarkerOptions().position(latLng));
            }

            mGoogleMap.addPolyline(
                    new PolylineOptions()
                            .clickable(false)
                            .addAll(latLngList));

            moveCameraToShowAll(latLngList);
        }
    }

    @Override
    public void updateStatusText(TrackingStatus trackingStatus) {
        // Only the four listed statuses change the text; any other value leaves it as it was.
        switch (trackingStatus) {
            case PROCESSING:
                mShipmentStatus.setText(getString(R.string.status_processing));
                break;
            case SHIPPED:
                mShipmentStatus.setText(getString(R.string.status_shipped));
                break;
            case IN_TRANSIT:
                mShipmentStatus.setText(getString(R.string.status_in_transit));
                break;
            case DELIVERED:
                mShipmentStatus.setText(getString(R.string.status_delivered));
                break;
        }
    }

    @Override
    public void updateLatestLocation(LatLng latLng) {
        // Removing the previous marker keeps a single latest-location marker; after three polls,
        // for example, only the third position carries the van icon.
        if (mLatestLocationMarker != null) {
            mLatestLocationMarker.remove();
        }
        mLatestLocationMarker = mGoogleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.van_red))
                .title(getString(R.string.screen_latest_shipment_location)));

        // Centers on the new position at once, then animates to zoom level 20.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(20));
    }

    @Override
    public void updateShipmentSearchText(boolean isFound, LatLng latLng) {
        // Coordinates are printed only with both a true found flag and a non-null position; the
        // resource receives latitude, then longitude, as its two format arguments.
        if (isFound && latLng != null) {
            mLatestLocationText.setText(getString(R.string.location_search_found,
                    latLng.latitude,
                    latLng.longitude));
        } else {
            mLatestLocationText.setText(R.string.location_search_not_found);
        }
    }
    // *************** End of Implementation of MVP View **********************


    private void setupScreen() {
        mToolBarTitle.setText(getString(R.string.screen_title_shipment_location));

        MapsInitializer.initialize(this);

        mShipmentLocationMap.getMapAsync(this);
    }

    /**
     * Same bounds fit as on the details screen: padding 0, and a non-empty list is required
     * because building bounds from no points throws.
     */
    private void moveCameraToShowAll(List<LatLng> latLngList) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            builder.include(latLng);
        }
        LatLngBounds bounds = builder.build();
        int padding = 0;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        mGoogleMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onMapLoaded() {
        // Tells the presenter the map has finished loading and can be drawn on.
        mPresenter.onMapIsReady();
    }
}
