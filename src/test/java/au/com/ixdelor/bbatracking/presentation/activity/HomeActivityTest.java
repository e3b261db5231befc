/*
 * Drives the Home screen on Robolectric. Each test signs in through the launcher activity from
 * AppTestCase, acts on Home's views, then checks the screen started, the alert shown or the stored
 * tokens. Numbers are typed as entered and expected back upper-cased, so "bba100003" shows as
 * "BBA100003". The last two tests overwrite the accessToken and refreshToken entries in the app's
 * shared preferences and count the server's token requests, to exercise what follows a refused
 * token.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import au.com.ixdelor.bbatracking.BuildConfig;
import au.com.ixdelor.bbatracking.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeActivityTest extends AppTestCase {

    @Test
    public void trackingATypedNumberOpensTheDetailsOfItsShipment() {
        HomeActivity home = signIn();
        type(home, "bba100003");
        click(home.findViewById(R.id.button_track_shipment));

        ShipmentDetailsActivity details = follow(ShipmentDetailsActivity.class);

        // The typed lower-case number comes back upper-cased, and Home's progress overlay must be
        // hidden again once details open.
        assertEquals("BBA100003", text(details, R.id.text_tracking_number));
        assertEquals(View.GONE, home.findViewById(R.id.linear_layout_progress).getVisibility());
    }

    @Test
    public void emptyOrUnknownNumberGivesAnAlertInsteadOfDetails() {
        HomeActivity home = signIn();
        // Tapping track with the field still empty must raise the tracking-required alert.
        click(home.findViewById(R.id.button_track_shipment));
        assertEquals(context.getString(R.string.alert_tracking_required_message), message(waitForAlert()));

        type(home, "nope42");
        click(home.findViewById(R.id.button_track_shipment));
        // The second alert replaces the first, and waiting until its message names NOPE42 keeps
        // the test from reading the earlier required-field alert.
        waitFor(() -> message(waitForAlert()).contains("NOPE42"));

        assertEquals(context.getString(R.string.alert_no_tracking_found, "NOPE42"), message(waitForAlert()));
        // An unknown number must leave no started activity behind, so details never open.
        assertNoActivityStarted();
    }

    @Test
    public void aTrackingLinkOpensHomeWithItsNumberInTheField() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.ORIGIN + "/track?id=BBA100002"));
        // Resolving the link through the package manager checks that the manifest routes the
        // origin's /track URL to Home, before the test launches it directly.
        ResolveInfo handler = context.getPackageManager().resolveActivity(link, 0);
        assertEquals(HomeActivity.class.getName(), handler.activityInfo.name);

        link.setClassName(context, handler.activityInfo.name);
        HomeActivity home = launch(HomeActivity.class, link);

        // The link's id query parameter lands in the tracking field.
        assertEquals("BBA100002", text(home, R.id.edit_text_tracking_input));
    }

    @Test
    public void scannerAndWatchlistButtonsOpenTheirScreens() {
        HomeActivity home = signIn();
        // Each row pairs a button id with 0 for the scanner screen or 1 for the watchlist, so both
        // the text and the image version of each button are checked.
        int[][] buttons = {
                {R.id.button_scanner, 0}, {R.id.imbutton_scanner, 0},
                {R.id.button_watchlist, 1}, {R.id.imbutton_watchlist, 1}};
        for (int[] button : buttons) {
            click(home.findViewById(button[0]));
            // getNextStartedActivity consumes the intent, so each pass sees only the activity that
            // its own click started.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Class<?> expected = button[1] == 0 ? ScannerActivity.class : WatchListActivity.class;
            assertEquals(expected.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void theSeventhCrashTapCrashesTheApp() {
        HomeActivity home = signIn();
        View crash = home.findViewById(R.id.crash_button);
        // The first six taps must pass without an exception, and only the seventh is expected to
        // throw.
        for (int tap = 1; tap <= 6; tap++) {
            click(crash);
        }
        try {
            click(crash);
            fail("the seventh tap should crash");
        } catch (IndexOutOfBoundsException expected) {
            // the deliberate crash
        }
    }

    @Test
    public void touchingTheBackgroundHidesTheKeyboard() {
        HomeActivity home = signIn();
        EditText input = home.findViewById(R.id.edit_text_tracking_input);
        InputMethodManager keyboard = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
        input.requestFocus();
        keyboard.showSoftInput(input, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        // An ACTION_DOWN at (5, 5) on the root layout acts as a tap on the background, outside the
        // text field.
        long now = SystemClock.uptimeMillis();
        home.findViewById(R.id.constraint_layout_parent)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));

        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void aRefusedTokenIsRefreshedAndTheSearchSentAgain() {
        HomeActivity home = signIn();
        // The refresh token issued at sign-in is kept so the test can check that a new one
        // replaces it.
        String refreshToken = prefs().getString("refreshToken", "");
        // Only the access token is overwritten, with a value the server refuses, which sends the
        // search down the refresh path.
        prefs().edit().putString("accessToken", "expired-token").commit();

        type(home, "BBA100001");
        click(home.findViewById(R.id.button_track_shipment));
        ShipmentDetailsActivity details = follow(ShipmentDetailsActivity.class);

        assertEquals("BBA100001", text(details, R.id.text_tracking_number));
        // Both stored tokens must have changed, showing that the refresh grant ran and its answer
        // was saved before the search was retried.
        assertNotEquals("expired-token", prefs().getString("accessToken", ""));
        assertNotEquals(refreshToken, prefs().getString("refreshToken", ""));
    }

    @Test
    public void aRefusedTokenWithoutAWorkingRefreshTokenIsNotSentAgain() {
        HomeActivity home = signIn();
        // With both tokens invalid the refresh itself fails, and the count taken next measures how
        // many token requests that costs.
        prefs().edit().putString("accessToken", "expired-token").putString("refreshToken", "unknown-refresh-token").commit();
        int tokenRequests = tokenRequests();

        type(home, "BBA100001");
        click(home.findViewById(R.id.button_track_shipment));

        AlertDialog notFound = waitForAlert();
        assertEquals(context.getString(R.string.alert_no_tracking_found, "BBA100001"), message(notFound));
        // Exactly one more token request is expected, the failed refresh attempt, and no second
        // one.
        assertEquals(tokenRequests + 1, tokenRequests());

        press(notFound, DialogInterface.BUTTON_POSITIVE);
        // With no refresh token stored at all, the next search must not ask for a token.
        prefs().edit().remove("refreshToken").commit();
        click(home.findViewById(R.id.button_track_shipment));

        // Waits for a new dialog object, because the dismissed one would otherwise satisfy
        // waitForAlert at once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != notFound);
        assertEquals(context.getString(R.string.alert_no_tracking_found, "BBA100001"), message(waitForAlert()));
        // The count is unchanged, so the missing refresh token meant no token request was made.
        assertEquals(tokenRequests + 1, tokenRequests());
        assertNoActivityStarted();
    }
}
