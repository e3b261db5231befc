/*
 * Exercises the barcode scanner screen on Robolectric. Tests open it from Home, fake the camera
 * surface and the permission replies, and feed codes into receiveDetections from a separate
 * thread, as the detector would. The checks cover the camera permission flow, a scanned code
 * leading to details, a repeated detection handled once, codes refused while an alert is up, and
 * lookups that find no shipment or no server. The preview state is read by reflection from the
 * activity's private mCameraSource field.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import au.com.ixdelor.bbatracking.R;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

public class ScannerActivityTest extends AppTestCase {

    /**
     * Signs in, taps Home's scanner button and returns the scanner started from that intent.
     */
    private ScannerActivity openScanner() {
        HomeActivity home = signIn();
        click(home.findViewById(R.id.button_scanner));
        return follow(ScannerActivity.class);
    }

    /**
     * The camera's surface appears, as it does once the screen shows.
     */
    private static void surfaceCreated(ScannerActivity scanner) {
        SurfaceView camera = scanner.findViewById(R.id.surface_view_camera);
        SurfaceHolder holder = camera.getHolder();
        // Calls each callback registered on the fake holder by hand, which is how the activity
        // learns that the surface exists.
        for (SurfaceHolder.Callback callback : shadowOf(camera).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    private static boolean previewRunning(ScannerActivity scanner) {
        // Reads the private mCameraSource field by reflection, so renaming that field breaks these
        // tests.
        CameraSource camera = ReflectionHelpers.getField(scanner, "mCameraSource");
        return camera.isRunning();
    }

    /**
     * Hands a code to the activity the way the barcode detector does, from its own thread.
     */
    private static void scan(ScannerActivity scanner, String code) throws InterruptedException {
        Barcode barcode = new Barcode();
        barcode.displayValue = code;
        SparseArray<Barcode> items = new SparseArray<>();
        items.put(0, barcode);
        // join makes the detection call finish before the test goes on, but anything the activity
        // posts to the main looper still waits to be run.
        Thread detector = new Thread(() -> scanner.receiveDetections(new Detector.Detections<>(items)));
        detector.start();
        detector.join();
    }

    @Test
    public void asksForTheCameraAndStartsThePreviewOnceGranted() {
        ScannerActivity scanner = openScanner();
        surfaceCreated(scanner);

        ShadowActivity.PermissionsRequest request = shadowOf(scanner).getLastRequestedPermission();
        // Creating the surface without the permission must ask for CAMERA alone and keep the
        // preview off.
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
        assertFalse(previewRunning(scanner));

        // The permission is granted before the result is delivered, so a permission check inside
        // the callback also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanner.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        assertTrue(previewRunning(scanner));
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void aDeniedCameraOrCancelClosesTheScanner() {
        ScannerActivity denied = openScanner();
        surfaceCreated(denied);
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // Denial finishes the scanner rather than leaving it open without a camera.
        assertTrue(denied.isFinishing());

        // A permission granted on the application lasts for the rest of this test, so the second
        // scanner starts its preview as soon as its surface appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScannerActivity cancelled = openScanner();
        surfaceCreated(cancelled);
        assertTrue(previewRunning(cancelled));
        click(cancelled.findViewById(R.id.button_cancel_scanning));
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void aScannedCodeOpensTheDetailsOfItsShipment() throws InterruptedException {
        ScannerActivity scanner = openScanner();

        // A raw code with a bar-separated suffix must end on the details of BBA100003, and the
        // scanner must finish after handing over.
        scan(scanner, "]C1CN100003|2026-12-04");

        ShipmentDetailsActivity details = follow(ShipmentDetailsActivity.class);
        assertEquals("BBA100003", text(details, R.id.text_tracking_number));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aCodeSeenInSeveralFramesIsHandledOnce() throws InterruptedException {
        ScannerActivity scanner = openScanner();

        // The same value arriving in two detection batches in a row mimics a code held in view
        // across frames.
        scan(scanner, "BBA100003");
        scan(scanner, "BBA100003");

        assertEquals("BBA100003", text(follow(ShipmentDetailsActivity.class), R.id.text_tracking_number));
        // settle gives any second lookup time to finish, so a late second start of details would
        // be caught by the next check.
        settle();
        assertNoActivityStarted();
    }

    @Test
    public void aDecodedNumberWithNoShipmentSaysNotFound() throws InterruptedException {
        ScannerActivity scanner = openScanner();

        // This number is expected to match no shipment, which gives the no-tracking-info title
        // rather than the invalid-code message.
        scan(scanner, "BBA199999");

        assertEquals(scanner.getString(R.string.shipment_no_tracking_info), shadowOf(waitForAlert()).getTitle().toString());
        assertNoActivityStarted();
    }

    @Test
    public void anUnknownCodeIsRefusedUntilTheAlertIsDismissed() throws InterruptedException {
        ScannerActivity scanner = openScanner();

        scan(scanner, "NOT-A-PARCEL");
        AlertDialog alert = waitForAlert();
        assertEquals(scanner.getString(R.string.scanner_error_invalid_qr), message(alert));
        assertEquals(scanner.getString(R.string.scanner_error_invalid_title), shadowOf(alert).getTitle().toString());

        // While the invalid-code alert is open a valid number must be ignored, and settle lets any
        // lookup it wrongly started come through before the check.
        scan(scanner, "BBA100004");
        settle();
        assertNoActivityStarted();

        // Dismissing the alert lets scanning resume, and the next code opens its details.
        press(alert, DialogInterface.BUTTON_POSITIVE);
        scan(scanner, "BBA100002");
        assertEquals("BBA100002", text(follow(ShipmentDetailsActivity.class), R.id.text_tracking_number));
    }

    @Test
    public void aFailedSearchAfterDecodingSaysNotFound() throws Exception {
        ScannerActivity scanner = openScanner();
        scan(scanner, "BBA100002");
        // Runs what is already posted, then waits up to ten seconds for the decoded answer to be
        // queued on the main looper, at which point isIdle turns false.
        shadowOf(Looper.getMainLooper()).idle();
        // The decoded answer waits on the main looper; the search after it finds no server.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        // The server is stopped before that answer is handled, so the search that follows fails
        // and must give the no-tracking-info alert.
        withServerDown(() -> {
            AlertDialog alert = waitForAlert();
            assertEquals(scanner.getString(R.string.shipment_no_tracking_info), shadowOf(alert).getTitle().toString());
        });
        assertNoActivityStarted();
    }
}
