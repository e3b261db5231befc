/*
 * Runs the camera screen that reads barcodes and hands the first decoded value to a
 * ScannerPresenter, which replies through the ScannerView methods. onCreate builds the presenter
 * with two interactors sharing one TokenPrefs, then a barcode detector and a CameraSource. The
 * camera starts once the surface exists and camera permission is granted, and permission is
 * requested if needed. Detections arrive on the detector's thread, while presenter calls and
 * dialogs run on the UI thread. The isCheckingCode flag lets one code through at a time, and only
 * the OK button of either error dialog clears it. A found shipment opens the details screen and
 * closes the scanner.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import au.com.ixdelor.bbatracking.R;
import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;
import au.com.ixdelor.bbatracking.domain.interactor.CarrierManagementInteractorImpl;
import au.com.ixdelor.bbatracking.domain.interactor.ShipmentAndOrdersInteractorImpl;
import au.com.ixdelor.bbatracking.presentation.activity.view.ScannerView;
import au.com.ixdelor.bbatracking.presentation.presenter.ScannerPresenter;
import au.com.ixdelor.bbatracking.presentation.presenter.ScannerPresenterImpl;
import au.com.ixdelor.bbatracking.presentation.util.AlertUtil;
import au.com.ixdelor.bbatracking.util.strings.IntentParamStrings;
import au.com.ixdelor.bbatracking.util.strings.PrefKeys;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

public class ScannerActivity extends AppCompatActivity implements ScannerView, SurfaceHolder.Callback, Detector.Processor<Barcode> {

    private ScannerPresenter mPresenter;
    /**
     * Volatile because it is written on the detector's thread and on the UI thread, and each side
     * must see the other's latest write.
     */
    private volatile boolean isCheckingCode;
    @BindView(R.id.linear_layout_progress) LinearLayout mProgress;
    @BindView(R.id.surface_view_camera) SurfaceView mCameraView;
    private CameraSource mCameraSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        ButterKnife.bind(this);

        // Starts open so the first detected code is accepted.
        isCheckingCode = false;

        // Setup Preferences
        SharedPreferences preferences = getSharedPreferences(PrefKeys.bba, MODE_PRIVATE);
        TokenPrefs tokenPrefs = new TokenPrefs(preferences);
        CarrierManagementInteractorImpl carrierManagementInteractor = new CarrierManagementInteractorImpl(tokenPrefs);
        ShipmentAndOrdersInteractorImpl shipmentAndOrdersInteractor = new ShipmentAndOrdersInteractorImpl(tokenPrefs);

        // Setup presenter
        mPresenter = new ScannerPresenterImpl(this, carrierManagementInteractor, shipmentAndOrdersInteractor);

        setupCameraView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops frames while the screen is not in the foreground; the source itself stays built
        // and can be started again.
        mCameraSource.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the camera and the barcode detector with the screen.
        mCameraSource.release();
    }

    @OnClick(R.id.button_cancel_scanning)
    public void onCancelTapped() {
        finish();
    }

    @Override
    public void release()
    {
    }

    private void setupCameraView() {
        mCameraView.setFocusableInTouchMode(true);
        mCameraView.setFocusable(true);

        mCameraView.requestFocus();
        // Registering the callback here is enough: surfaceCreated fires only after the window is
        // laid out, and by then mCameraSource below has been assigned.
        mCameraView.getHolder().addCallback(this);
        mCameraView.getHolder().setSizeFromLayout();

        // ALL_FORMATS decodes any barcode type; whether the value is a usable code is left to the
        // presenter.
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();
        // Registers this activity as the processor, so each processed frame's results reach
        // receiveDetections.
        barcodeDetector.setProcessor(this);
        mCameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setAutoFocusEnabled(true)
                .build();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startCameraPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the camera when its drawing surface is gone; a later surfaceCreated starts it
        // again.
        mCameraSource.stop();
    }

    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        final SparseArray<Barcode> barcodes = detections.getDetectedItems();
        if (barcodes.size() != 0 && ! isCheckingCode) {
            // The flag is set here, on the detector's thread, so the frames that follow are ignored
            // before the posted runnable runs on the UI thread.
            isCheckingCode = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // valueAt(0) takes the first entry, so when one frame holds several codes the
                    // others are dropped. The array was captured as final, so the runnable reads
                    // that same frame's results.
                    mPresenter.onBarcodeScanned(barcodes.valueAt(0).displayValue);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == this.getResources().getInteger(R.integer.request_code_camera)) {
            // An empty grantResults means the request was cancelled. A cancel and a refusal both
            // close the scanner, which returns RESULT_CANCELED to the caller.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCameraPreview();
            } else {
                finish();
            }
        }
    }

    private void startCameraPreview() {
        // Called from surfaceCreated and again from onRequestPermissionsResult once access is
        // granted, when the surface already exists.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                mCameraSource.start(mCameraView.getHolder());
            } catch (IOException exception) {
                // A start failure is only logged; the preview stays blank and the user can still
                // cancel.
                Log.e("CAMERA SOURCE", "Could not start the camera", exception);
            }
        } else {
            requestCameraPermission();
        }
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.CAMERA}, this.getResources().getInteger(R.integer.request_code_camera));
    }

    @Override
    public void showInvalidCodeAlert() {
        DialogInterface.OnClickListener okButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reopens scanning only after the user dismisses the alert, so the same bad code
                // is not reported again while the dialog is shown.
                ScannerActivity.this.isCheckingCode = false;
            }
        };
        AlertUtil.showDialogWithOKButton(this, getString(R.string.scanner_error_invalid_title), getString(R.string.scanner_error_invalid_qr), okButtonListener);
    }

    @Override
    public void toggleLoadingIndicator(boolean status) {
        if (status) {
            mProgress.setVisibility(View.VISIBLE);
        } else {
            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void goToShipmentDetails(FindShipmentResponse shipmentResponse) {
        Intent shipmentDetailsIntent = new Intent(ScannerActivity.this, ShipmentDetailsActivity.class);
        shipmentDetailsIntent.putExtra(IntentParamStrings.shipmentDetails, shipmentResponse);
        startActivity(shipmentDetailsIntent);

        // The scanner closes without setting a result, so the home screen's onActivityResult sees
        // RESULT_CANCELED and does nothing. Pressing back from the details screen returns to the
        // home screen.
        finish();
    }

    @Override
    public void showShipmentNotFound() {
        DialogInterface.OnClickListener okButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ScannerActivity.this.isCheckingCode = false;
            }
        };
        AlertUtil.showDialogWithOKButton(this, getString(R.string.shipment_no_tracking_info), getString(R.string.scanner_error_invalid_qr), okButtonListener);
    }
}
