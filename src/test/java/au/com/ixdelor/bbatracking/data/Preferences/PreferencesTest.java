/*
 * Checks TokenPrefs and WatchlistPrefs against real SharedPreferences under Robolectric. Both
 * tests open the "bbaPreferences" store before each run. The first reads the XML file on disk to
 * confirm what was written and under which keys. The second checks the add, remove and lookup
 * results of the watchlist, including duplicates and unknown numbers.
 */
package au.com.ixdelor.bbatracking.data.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private Context context;
    private SharedPreferences prefs;

    @Before
    public void openPreferences() {
        context = RuntimeEnvironment.getApplication();
        // The file name checked below follows from this store name.
        prefs = context.getSharedPreferences("bbaPreferences", Context.MODE_PRIVATE);
    }

    @Test
    public void tokensAndWatchlistAreWrittenToTheBbaPreferencesFile() throws Exception {
        // A new TokenPrefs for each call shows that the values live in the shared store, not in
        // the object.
        new TokenPrefs(prefs).setToken("access-1");
        new TokenPrefs(prefs).setRefreshToken("refresh-1");
        WatchlistPrefs watchlist = new WatchlistPrefs(prefs);
        watchlist.addToWatchList("BBA100001");
        watchlist.addToWatchList("BBA100003");
        watchlist.addToWatchList("BBA100004");

        // SharedPreferences keep each store as shared_prefs/<name>.xml under the app's data
        // directory.
        File file = new File(context.getDataDir(), "shared_prefs/bbaPreferences.xml");
        String stored = "";
        // The write may reach the disk after the calls return, so the test polls until the last
        // number appears. It gives up after 200 passes of about 10 ms each, roughly two seconds.
        for (int i = 0; i < 200 && !stored.contains("BBA100004"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            stored = file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        }
        assertTrue(stored.contains("<string name=\"accessToken\">access-1</string>"));
        assertTrue(stored.contains("<string name=\"refreshToken\">refresh-1</string>"));
        // The watchlist is stored as one comma-joined string, in the order the numbers were added.
        assertTrue(stored.contains("<string name=\"watchList\">BBA100001,BBA100003,BBA100004</string>"));
        // A fresh WatchlistPrefs reads the same list back, so nothing is held only in the first
        // instance.
        assertEquals(List.of("BBA100001", "BBA100003", "BBA100004"), new WatchlistPrefs(prefs).getWatchList());
    }

    @Test
    public void watchlistAddsEachNumberOnceAndRemovesOnlyListedOnes() {
        WatchlistPrefs watchlist = new WatchlistPrefs(prefs);
        // Removing from an empty watchlist returns false and leaves the list empty.
        assertFalse(watchlist.removeFromWatchList("BBA100001"));
        assertTrue(watchlist.getWatchList().isEmpty());

        assertTrue(watchlist.addToWatchList("BBA100001"));
        assertTrue(watchlist.addToWatchList("BBA100002"));
        // Adding a number already on the list returns false and does not add it a second time.
        assertFalse(watchlist.addToWatchList("BBA100001"));
        assertEquals(List.of("BBA100001", "BBA100002"), watchlist.getWatchList());
        assertTrue(watchlist.isOnWatchlist("BBA100002"));

        // Removing a number that is not on the list returns false and leaves the list unchanged.
        assertFalse(watchlist.removeFromWatchList("BBA999999"));
        assertTrue(watchlist.removeFromWatchList("BBA100001"));
        assertEquals(List.of("BBA100002"), watchlist.getWatchList());
        assertFalse(watchlist.isOnWatchlist("BBA100001"));
    }
}
