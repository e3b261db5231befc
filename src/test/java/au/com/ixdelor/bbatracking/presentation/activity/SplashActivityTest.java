/*
 * Checks the launcher's sign-in against the test token server. A first launch uses a password
 * grant, stores an access and a refresh token in preferences and opens Home. A later launch trades
 * the stored refresh token for a new one. Each failure case shows an alert and starts no other
 * activity: no network gives the no-internet message, and an unknown token, a down server or one
 * refusing the client give the internal-server message.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import au.com.ixdelor.bbatracking.R;

import java.io.File;

import org.junit.Test;

/**
 * The launcher signs in and opens Home, or says why it cannot.
 */
public class SplashActivityTest extends AppTestCase {

    @Test
    public void launcherSignsInWithPasswordGrantStoresTokensAndOpensHome() {
        Activity splash = startLauncher();
        assertTrue(splash instanceof SplashActivity);

        // Tokens are checked only after Home has opened.
        follow(HomeActivity.class);

        assertFalse(prefs().getString("accessToken", "").isEmpty());
        assertFalse(prefs().getString("refreshToken", "").isEmpty());
        // The splash finishes itself once Home is started.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherRefreshesAStoredRefreshTokenAndRefusesAnUnknownOne() {
        // The earlier sign-in leaves a refresh token in preferences for this launch.
        signIn();
        String refreshToken = prefs().getString("refreshToken", "");

        startLauncher();
        follow(HomeActivity.class);

        // A successful refresh replaces the refresh token as well, not only the access token.
        assertNotEquals(refreshToken, prefs().getString("refreshToken", ""));
        assertFalse(prefs().getString("accessToken", "").isEmpty());

        // commit writes synchronously, so the launcher started next reads this token.
        prefs().edit().putString("refreshToken", "unknown-refresh-token").commit();
        startLauncher();
        // A refused refresh gives the same internal-server alert as a failed request, and Home is
        // not opened.
        assertEquals(context.getString(R.string.error_internal_server), message(waitForAlert()));
        assertNoActivityStarted();
    }

    @Test
    public void noConnectionShowsNoInternetAlertAndStays() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the connectivity manager reports no connection, and no
        // access token ends up stored.
        shadowOf(manager).setActiveNetworkInfo(null);

        startLauncher();

        assertEquals(context.getString(R.string.error_no_internet), message(waitForAlert()));
        assertNoActivityStarted();
        assertEquals("", prefs().getString("accessToken", ""));
    }

    @Test
    public void failedTokenRequestShowsServerDownAlert() throws Exception {
        // The server is down only inside this block; the check that nothing started runs after it.
        withServerDown(() -> {
            startLauncher();
            assertEquals(context.getString(R.string.error_internal_server), message(waitForAlert()));
        });
        assertNoActivityStarted();
    }

    @Test
    public void aTokenServerRefusingTheClientShowsServerDownAlert() throws Exception {
        // The server runs with no-clients.json only for this block, and it refuses the token
        // request.
        withServer(new File("src/test/resources/no-clients.json"), () -> {
            startLauncher();
            assertEquals(context.getString(R.string.error_internal_server), message(waitForAlert()));
        });
        assertNoActivityStarted();
    }
}
