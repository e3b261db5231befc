/*
 * Shows one shipment's details screen and acts as the passive view of a
 * ShipmentDetailsPresenterImpl. The presenter is built from the FindShipmentResponse carried in
 * the launching Intent, plus token and watchlist preferences read from one private
 * SharedPreferences file. User input is forwarded to the presenter: the watchlist button, the
 * more-status button, map taps and the dialog's confirmation. The presenter pushes data back
 * through the update and show methods. The map arrives asynchronously, so mGoogleMap stays null
 * until onMapReady and map drawing is skipped before then. goToShipmentLocationScreen opens
 * ShipmentLocationActivity and hands over the tracking data as Intent extras.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import au.com.ixdelor.bbatracking.R;
import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.Preferences.WatchlistPrefs;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.GetTrackingInformationResponse;
import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.History;
import au.com.ixdelor.bbatracking.presentation.activity.view.ShipmentDetailsView;
import au.com.ixdelor.bbatracking.presentation.adapter.StatusLogAdapter;
import au.com.ixdelor.bbatracking.presentation.presenter.ShipmentDetailsPresenter;
import au.com.ixdelor.bbatracking.presentation.presenter.ShipmentDetailsPresenterImpl;
import au.com.ixdelor.bbatracking.presentation.util.AlertUtil;
import au.com.ixdelor.bbatracking.presentation.view.AddToWatchlistDialog;
import au.com.ixdelor.bbatracking.presentation.view.TrackingStatusView;
import au.com.ixdelor.bbatracking.util.DateFormatter;
import au.com.ixdelor.bbatracking.util.strings.IntentParamStrings;
import au.com.ixdelor.bbatracking.util.strings.PrefKeys;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements four callback roles: the MVP view, the ready and click listeners of the embedded
 * MapView, and the confirmation callback of AddToWatchlistDialog, so one instance receives all of
 * them.
 */
public class ShipmentDetailsActivity
        extends AppCompatActivity
        implements ShipmentDetailsView, OnMapReadyCallback, OnMapClickListener, AddToWatchlistDialog.onAddToWatchlist {
    /**
     * These view fields are filled by the ButterKnife.bind call in onCreate; they are null before
     * it and must not be touched earlier.
     */
    @BindView(R.id.text_tracking_number)
    AppCompatTextView mTrackingNumber;
    @BindView(R.id.text_customer_reference)
    TextView mCustomerReference;
    @BindView(R.id.text_date_ordered)
    TextView mDateOrdered;
    @BindView(R.id.text_from_area)
    TextView mFromArea;
    @BindView(R.id.text_to_area)
    TextView mToArea;
    @BindView(R.id.text_carrier)
    TextView mCarrier;
    @BindView(R.id.recycler_view_status_log)
    RecyclerView mStatusLogRV;
    @BindView(R.id.map_shipment_location)
    MapView mShipmentLocationMap;
    @BindView(R.id.text_toolbar_title)
    TextView mToolBarTitle;
    @BindView(R.id.linear_layout_progress)
    LinearLayout mProgress;
    @BindView(R.id.shipment_status_view)
    TrackingStatusView mTrackingStatusView;
    @BindView(R.id.text_no_shipment_logs)
    TextView mNoLogs;
    @BindView(R.id.button_add_to_watchlist)
    Button mAddToWatchlist;
    @BindView(R.id.text_no_location)
    TextView mNoLocationText;

    /**
     * Created at the end of onCreate; the click handlers and map callbacks below dereference it,
     * so they rely on onCreate having finished.
     */
    private ShipmentDetailsPresenter mPresenter;
    private StatusLogAdapter mStatusLogAdapter;
    /**
     * Null until onMapReady delivers the map; updateShipmentLocationMap checks for this before
     * drawing.
     */
    private GoogleMap mGoogleMap;

    @OnClick(R.id.button_add_to_watchlist)
    public void onAddToWatchListTapped() {
        mPresenter.onAddToWatchListTapped();
    }

    @OnClick(R.id.imbutton_more_status)
    public void onMoreStatusLogTapped() {
        mPresenter.onMoreStatusLogTapped();
    }

    @OnClick(R.id.imbutton_toolbar_back)
    public void onBackTapped() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment_details);
        ButterKnife.bind(this);

        // Both preference wrappers share the same private file named by PrefKeys.bba.
        final SharedPreferences sharedPreferences = getSharedPreferences(PrefKeys.bba, Context.MODE_PRIVATE);
        final TokenPrefs tokenPrefs = new TokenPrefs(sharedPreferences);
        final WatchlistPrefs watchlistPrefs = new WatchlistPrefs(sharedPreferences);

        // setupScreen creates the status-log adapter that updateStatusLogData writes to, so it
        // runs before the presenter is built and started.
        setupScreen();

        // Map needs this...
        mShipmentLocationMap.onCreate(savedInstanceState);
        mShipmentLocationMap.onResume();

        // The shipment handed to the presenter comes from the launching Intent and is null if that
        // extra is missing.
        mPresenter = new ShipmentDetailsPresenterImpl(tokenPrefs,
                watchlistPrefs,
                this,
                getShipmentDetailsFromIntent());
        // Hands control to the presenter only once every field it can reach through this view has
        // been set up.
        mPresenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive its host's onResume, onPause and onDestroy calls to keep
        // rendering and to release its resources.
        mShipmentLocationMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mShipmentLocationMap.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the map's renderer, which holds this activity.
        mShipmentLocationMap.onDestroy();
        super.onDestroy();
    }

    private void setupScreen() {
        mToolBarTitle.setText(getString(R.string.screen_title_shipment_details));
        setupStatusLog();
        setupMap();
    }

    private void setupStatusLog() {
        // Starts with an empty list; entries arrive later through updateTrackingEvents.
        mStatusLogAdapter = new StatusLogAdapter(this, new ArrayList<>(0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mStatusLogRV.setLayoutManager(layoutManager);
        mStatusLogRV.setAdapter(mStatusLogAdapter);
        // Size is not fixed because the number of entries changes; nested scrolling is off so the
        // list moves with the surrounding screen rather than scrolling on its own.
        mStatusLogRV.setHasFixedSize(false);
        mStatusLogRV.setNestedScrollingEnabled(false);
    }

    private void setupMap() {
        // Initializes the Maps SDK before asking for the map asynchronously; onMapReady receives
        // it later.
        MapsInitializer.initialize(this);

        mShipmentLocationMap.getMapAsync(this);
    }

    // ********************** Implementation of MVP View ****************************
    @Override
    public void updateTrackingNumber(String trackingNumber) {
        mTrackingNumber.setText(trackingNumber);
    }

    @Override
    public void updateTrackingStatus(String trackingStatus) {
        mTrackingStatusView.updateTrackingStatus(trackingStatus);
    }

    @Override
    public void updateStatusLogData(List<History> histories) {
        // An empty list shows the no-logs text and leaves the adapter's current entries as they
        // are; a non-empty one hides the text and passes the entries to the adapter.
        if (!histories.isEmpty()) {
            mNoLogs.setVisibility(View.GONE);
            mStatusLogAdapter.updateTrackingEvents(histories);
        } else {
            mNoLogs.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void updateShipmentInfo(String customerReference,
                                   Date dateOrdered,
                                   String fromArea,
                                   String toArea,
                                   String carrier,
                                   String carrierDescription) {
        // An empty reference hides its row instead of showing the label with a blank value.
        if (customerReference.isEmpty()) {
            mCustomerReference.setVisibility(View.GONE);
        } else {
            mCustomerReference.setText(
                    String.format(getString(R.string.shipping_customer_ref),
                            customerReference));
        }

        // dateOrdered is formatted by DateFormatter.formatDateToMMMddyyyy before it is inserted
        // into the resource's format string.
        mDateOrdered.setText(
                String.format(
                        getString(R.string.shipping_date_ordered),
                        DateFormatter.formatDateToMMMddyyyy(dateOrdered)));

        mFromArea.setText(
                String.format(getString(R.string.shipping_from), fromArea));

        mToArea.setText(
                String.format(getString(R.string.shipping_to), toArea));

        // A missing carrier description falls back to the not-applicable string, so the
        // two-argument carrier format always gets text.
        if(carrierDescription == null) {
            carrierDescription = getString(R.string.not_applicable);
        }

        mCarrier.setText(
                String.format(getString(R.string.shipping_carrier), carrier, carrierDescription));
    }

    @Override
    public void updateShipmentLocationMap(List<LatLng> latLngList) {
        // Draw markers and the route of the shipment on the map
        if (!latLngList.isEmpty() && mGoogleMap != null) {
            // Each point gets a marker, then one non-clickable polyline joins them in list order;
            // for example, points A, B and C give three markers and the line A-B-C.
            for (LatLng latLng : latLngList) {
                mGoogleMap.addMarker(new MarkerOptions().position(latLng));
            }

            mGoogleMap.addPolyline(
                    new PolylineOptions()
                            .clickable(false)
                            .addAll(latLngList));

            moveCameraToShowAll(latLngList);

            mNoLocationText.setVisibility(View.GONE);
        } else {
            mNoLocationText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fits the camera to the smallest box holding every point, with 0 px padding; callers must
     * pass a non-empty list, because LatLngBounds.Builder.build throws when nothing was included.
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
    public void showAddToWatchListAlert(String message) {
        // This activity is passed twice, once as the dialog's onAddToWatchlist implementation, so
        // a confirmation comes back through onYesTapped.
        new AddToWatchlistDialog(this, this).showDialog(message);
    }

    @Override
    public void goToShipmentLocationScreen(GetTrackingInformationResponse trackingInformationResponse,
                                           String trackingStatus) {
        // The extras use ShipmentLocationActivity's own key constants, which that activity reads
        // back in getTrackingInformation and getTrackingStatus.
        Intent intent = new Intent(this, ShipmentLocationActivity.class);
        intent.putExtra(ShipmentLocationActivity.INTENT_PARAM_GET_TRACKING_INFO_RESPONSE,
                trackingInformationResponse);

        intent.putExtra(ShipmentLocationActivity.INTENT_PARAM_TRACKING_STATUS, trackingStatus);
        startActivity(intent);
    }

    @Override
    public void showAddedToWatchlistSuccessToast() {
        // Shown through AlertUtil.showDialogWithMessage despite the method name; only
        // showShowingAllStatusAlert uses a Toast.
        AlertUtil.showDialogWithMessage(this, getString(R.string.add_watchlist_success));
    }

    @Override
    public void showAddToWatchlistFailedToast() {
        AlertUtil.showDialogWithMessage(this, getString(R.string.add_watchlist_error));
    }

    @Override
    public void toggleLoadingIndicator(boolean isLoading) {
        if (isLoading) {
            mProgress.setVisibility(View.VISIBLE);
        } else {
            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTNTOnlyAlert() {
        AlertUtil.showDialogWithMessage(this, getString(R.string.add_watchlist_tnt_only));
    }

    @Override
    public void showShowingAllStatusAlert() {
        Toast.makeText(this, getString(R.string.alert_showing_all_logs), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInternalServerErrorAlert() {
        AlertUtil.showDialogWithMessage(this, getString(R.string.error_internal_server));
    }

    @Override
    public void showNoTrackingInformationFoundAlert() {
        // Pressing OK closes this screen.
        final DialogInterface.OnClickListener listener = (dialog, which) -> finish();
        AlertUtil.showDialogWithOKButton(this,
                null,
                getString(R.string.shipment_no_tracking_info),
                listener);
    }

    @Override
    public void setAddToWatchlistButtonVisibility(boolean isVisible) {
        if (isVisible) {
            mAddToWatchlist.setVisibility(View.VISIBLE);
        } else {
            mAddToWatchlist.setVisibility(View.GONE);
        }
    }
    // ********************** END of Implementation of MVP View *********************

    private FindShipmentResponse getShipmentDetailsFromIntent() {
        // Reads the FindShipmentResponse stored under IntentParamStrings.shipmentDetails; returns
        // null when the extra is absent.
        Intent intent = getIntent();
        return intent.getParcelableExtra(IntentParamStrings.shipmentDetails);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // From here on updateShipmentLocationMap can draw, and map taps are routed to onMapClick.
        mGoogleMap = googleMap;
        mGoogleMap.setOnMapClickListener(this);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The tapped coordinates are ignored; any tap on the map is reported to the presenter the
        // same way.
        mPresenter.onShipmentLocationMapTapped();
    }

    @Override
    public void onYesTapped() {
        // Called when the user confirms in AddToWatchlistDialog.
        mPresenter.onYesAddToWatchListTapped();
    }
}
