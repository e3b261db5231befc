/*
 * Hosts the home screen where a tracking number is typed, scanned or taken from an opening link.
 * Each user action goes to a HomePresenter, which calls back through the HomeView methods to
 * navigate, show alerts or toggle the progress overlay. ButterKnife injects the views during
 * onCreate, so every bound field is null until bind runs. The scanner is started for a result, and
 * only a RESULT_OK reply with the matching request code reaches the presenter as a scanned number.
 * Touching the background hides the soft keyboard.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import au.com.ixdelor.bbatracking.R;
import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;
import au.com.ixdelor.bbatracking.presentation.activity.view.HomeView;
import au.com.ixdelor.bbatracking.presentation.presenter.HomePresenter;
import au.com.ixdelor.bbatracking.presentation.presenter.HomePresenterImpl;
import au.com.ixdelor.bbatracking.presentation.util.AlertUtil;
import au.com.ixdelor.bbatracking.presentation.util.KeyboardUtil;
import au.com.ixdelor.bbatracking.util.strings.IntentParamStrings;
import au.com.ixdelor.bbatracking.util.strings.PrefKeys;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements HomeView, View.OnTouchListener {

    private HomePresenter mPresenter;

    @BindView(R.id.edit_text_tracking_input) EditText mTrackingInput;
    @BindView(R.id.linear_layout_progress) LinearLayout mProgress;
    @BindView(R.id.constraint_layout_parent) ConstraintLayout mParentLayout;
    @BindView(R.id.crash_button) Button crashButton;

    /**
     * Counts crash-button taps for the life of this activity instance; it is never reset, so only
     * the seventh tap matches.
     */
    private int crashCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Must run before the touch listener is set below, since mParentLayout stays null until
        // the binding assigns it.
        ButterKnife.bind(this);

        mParentLayout.setOnTouchListener(this);

        // Setup Preferences
        SharedPreferences preferences = getSharedPreferences(PrefKeys.bba, MODE_PRIVATE);
        TokenPrefs tokenPrefs = new TokenPrefs(preferences);

        // Setup presenter
        mPresenter = new HomePresenterImpl(tokenPrefs, this);
        mPresenter.onCreate();

        // Runs after the presenter's onCreate, so a tracking id from the launching link is written
        // into the input after whatever the presenter has set up.
        inputTrackingIdFromUrl();
    }

    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data
    ) {
        // The same integer resource is the request code in goToScanner, so the two match. A
        // scanner that finishes without setting a result comes back as RESULT_CANCELED and is
        // ignored here.
        if (requestCode == this.getResources().getInteger(R.integer.request_code_scanner_screen)
                && resultCode == RESULT_OK) {
            mPresenter.onTrackingNumberScanned(getConsignmentNumberFromIntent(data));
        }
    }

    @OnClick(R.id.button_track_shipment)
    public void onTrackShipmentTapped() {
        // Passes the raw text unchanged, including an empty string; no trimming or validation
        // happens in this activity.
        mPresenter.onTrackShipmentTapped(mTrackingInput.getText().toString());
    }

    @OnClick({
            R.id.button_scanner,
            R.id.imbutton_scanner
    })
    public void onScannerTapped() {
        goToScanner();
    }

    @OnClick({
            R.id.button_watchlist,
            R.id.imbutton_watchlist
    })
    public void onWatchListTapped() {
        goToWatchlist();
    }

    // Deliberately crashes the app on the seventh tap
    @OnClick(R.id.crash_button)
    public void onCrashButtonTapped() {
        this.crashCounter = this.crashCounter + 1;
        if (this.crashCounter == 7) {
            List<String> list = new ArrayList<>();
            // get(0) on the empty list throws IndexOutOfBoundsException, which nothing here
            // catches, so the app stops.
            String test = list.get(0);
        }
    }

    @Override
    public void goToScanner() {
        // Started for a result so the reply comes back through onActivityResult under the
        // request_code_scanner_screen code.
        startActivityForResult(new Intent(HomeActivity.this, ScannerActivity.class), this.getResources().getInteger(R.integer.request_code_scanner_screen));
    }

    @Override
    public void goToWatchlist() {
        startActivity(new Intent(HomeActivity.this, WatchListActivity.class));
    }

    @Override
    public void goToShipmentDetails(FindShipmentResponse response) {
        Intent shipmentDetailsIntent = new Intent(HomeActivity.this, ShipmentDetailsActivity.class);
        // The response travels as an intent extra, so its type must be Parcelable or Serializable
        // for putExtra to accept it.
        shipmentDetailsIntent.putExtra(IntentParamStrings.shipmentDetails, response);
        startActivity(shipmentDetailsIntent);
    }

    @Override
    public void showTrackingNumberRequiredAlert() {
        AlertUtil.showDialogWithMessage(HomeActivity.this, getString(R.string.alert_tracking_required_message));
    }

    @Override
    public void showTrackingNumberNotFoundAlert(String trackingNumber) {
        // The tracking number fills the format placeholder of the alert string; for input ABC123
        // the dialog shows that text with ABC123 substituted.
        String alertMessage = String.format(getString(R.string.alert_no_tracking_found), trackingNumber);
        AlertUtil.showDialogWithMessage(HomeActivity.this, alertMessage);
    }

    @Override
    public void updateTrackingNumberInput(String trackingNumber) {
        mTrackingInput.setText(trackingNumber);
    }

    @Override
    public void toggleLoadingIndicator(boolean status) {
        if (status) {
            mProgress.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the overlay takes no layout space while hidden.
            mProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the consignment number the scanner result must carry; returns null if it is absent.
     */
    private String getConsignmentNumberFromIntent(Intent data) {
        return data.getStringExtra(IntentParamStrings.consignmentNumber);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtil.hideKeyboard(this);
        // Returning false leaves the touch unconsumed, so the layout's normal handling still runs
        // after the keyboard is hidden.
        return false;
    }

    private void inputTrackingIdFromUrl() {
        Uri data = getIntent().getData();
        if (data != null) {
            // For a link ending in ?id=ABC123 this yields ABC123; a link without an id parameter
            // yields null. An intent with no data leaves the input untouched.
            String id = data.getQueryParameter("id");
            mTrackingInput.setText(id);
        }
    }
}
