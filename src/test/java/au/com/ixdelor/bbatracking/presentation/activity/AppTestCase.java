package au.com.ixdelor.bbatracking.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.StandInServer;

/**
 * Runs the app's screens on Robolectric against the stand-in server from stubs/, started once for
 * the whole run; BuildConfig reads its address from the system properties set here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static final File DATA = new File("stubs/server/shipments.json");
    private static StandInServer sServer;

    protected Context context;

    @Before
    public void startStandInServer() throws IOException {
        synchronized (AppTestCase.class) {
            if (sServer == null) {
                sServer = new StandInServer(DATA, 0);
                sServer.pointTheAppHere();
            }
        }
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the test body with the server gone, then brings it back on the same port.
     */
    protected static void withServerDown(Runnable body) throws IOException {
        withServer(null, body);
    }

    /**
     * Runs the test body against a server serving another data file, or none when it is null,
     * then brings the usual one back on the same port.
     */
    protected static void withServer(File data, Runnable body) throws IOException {
        int port = sServer.getPort();
        sServer.stop();
        if (data != null) {
            sServer = new StandInServer(data, port);
        }
        try {
            body.run();
        } finally {
            if (data != null) {
                sServer.stop();
            }
            sServer = new StandInServer(DATA, port);
        }
    }

    protected static int tokenRequests() {
        return sServer.getTokenRequestCount();
    }

    protected SharedPreferences prefs() {
        return context.getSharedPreferences("bbaPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Idles the main looper until the condition holds, giving OkHttp's threads time to answer.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Gives OkHttp's threads half a second to answer, then runs what they posted.
     */
    protected static void settle() throws InterruptedException {
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void assertNoActivityStarted() {
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    protected static void click(View view) {
        try {
            view.performClick();
        } finally {
            // ButterKnife's debouncing listener re-enables clicks in a posted runnable.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The drawable resource an image was last set from.
     */
    protected static int drawableOf(View parent, int imageId) {
        return shadowOf(((ImageView) parent.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The rows a list shows once laid out.
     */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    protected static AlertDialog waitForAlert() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    protected static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the activity that the app last started, with its intent parcelled and read back as
     * Android delivers it to another activity.
     */
    protected <T extends Activity> T follow(Class<T> activityClass) {
        return followController(activityClass).get();
    }

    protected <T extends Activity> ActivityController<T> followController(Class<T> activityClass) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(sent.getComponent());
        assertEquals(activityClass.getName(), sent.getComponent().getClassName());
        return launchController(activityClass, sent);
    }

    protected static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return launchController(activityClass, intent).get();
    }

    protected static <T extends Activity> ActivityController<T> launchController(Class<T> activityClass, Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        received.setExtrasClassLoader(activityClass.getClassLoader());
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, received).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Starts the app from its launcher entry, which signs in, and returns the Home screen.
     */
    protected HomeActivity signIn() {
        startLauncher();
        return follow(HomeActivity.class);
    }

    /**
     * Starts the activity that the manifest names as MAIN/LAUNCHER.
     */
    protected Activity startLauncher() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            return launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(HomeActivity home, String number) {
        ((TextView) home.findViewById(au.com.ixdelor.bbatracking.R.id.edit_text_tracking_input)).setText(number);
    }

    /**
     * Signs in, tracks the number from Home and returns the Shipment details screen it opens.
     */
    protected ShipmentDetailsActivity openDetails(String trackingNumber) {
        HomeActivity home = signIn();
        type(home, trackingNumber);
        click(home.findViewById(au.com.ixdelor.bbatracking.R.id.button_track_shipment));
        ShipmentDetailsActivity details = follow(ShipmentDetailsActivity.class);
        waitFor(() -> details.findViewById(au.com.ixdelor.bbatracking.R.id.linear_layout_progress).getVisibility() == View.GONE);
        return details;
    }
}
