/*
 * Checks the watchlist screen, opened from Home after the test writes comma-separated tracking
 * numbers to the "watchList" preference. The screen loads one card per number, newest update first
 * by default. The sort buttons reorder the cards and colour the chosen button. Deleting asks
 * first, edits the preference at once and reloads only after the success alert's OK. A number the
 * server does not know is dropped from the preference and named in an alert whose OK reloads the
 * list.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import au.com.ixdelor.bbatracking.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class WatchListActivityTest extends AppTestCase {

    /**
     * The preference is written after sign-in and before the watchlist button is clicked, so the
     * screen opens with the given list. The helper returns once the progress layout is gone.
     */
    private WatchListActivity openWatchlist(String watchList) {
        HomeActivity home = signIn();
        prefs().edit().putString("watchList", watchList).commit();
        click(home.findViewById(R.id.button_watchlist));
        WatchListActivity watchlist = follow(WatchListActivity.class);
        waitFor(() -> watchlist.findViewById(R.id.linear_layout_progress).getVisibility() == View.GONE);
        return watchlist;
    }

    private static List<View> cards(WatchListActivity watchlist) {
        return rows(watchlist.findViewById(R.id.recycler_view_watchlist));
    }

    /**
     * Tracking numbers of the cards in the order shown, used for order checks.
     */
    private static List<String> numbers(WatchListActivity watchlist) {
        List<String> numbers = new ArrayList<>();
        for (View card : cards(watchlist)) {
            numbers.add(text(card, R.id.appcompattext_tracking_number));
        }
        return numbers;
    }

    @Test
    public void showsTheWatchedShipmentsNewestUpdateFirst() {
        // Stored order 100004, 100001, 100003 is shown as 100003, 100001, 100004: newest update
        // first.
        WatchListActivity watchlist = openWatchlist("BBA100004,BBA100001,BBA100003");

        assertEquals(List.of("BBA100003", "BBA100001", "BBA100004"), numbers(watchlist));
        View card = cards(watchlist).get(0);
        assertEquals("Dec 04,2026", text(card, R.id.appcompattext_tracking_date));
        assertEquals("3", text(card, R.id.appcompattext_packages));
        assertEquals(watchlist.getString(R.string.watchlist_tracking_status_in_transit), text(card, R.id.text_tracking_status));
        assertEquals(R.drawable.truck, drawableOf(card, R.id.img_tracking_status));
        // The status colour is the plain ColorDrawable background of the card's indicator view.
        assertEquals(watchlist.getColor(R.color.status_in_transit),
                ((ColorDrawable) card.findViewById(R.id.view_color_indicator).getBackground()).getColor());
        // The third card, BBA100004, is the delivered one and shows the house icon.
        View delivered = cards(watchlist).get(2);
        assertEquals(R.drawable.house, drawableOf(delivered, R.id.img_tracking_status));
        assertEquals(View.GONE, watchlist.findViewById(R.id.text_watchlist_empty).getVisibility());
    }

    @Test
    public void anEmptyWatchlistSaysSoWithoutARequest() {
        // By the time loading ends, the empty-watchlist alert is already shown, the empty text is
        // visible and the list is hidden.
        WatchListActivity watchlist = openWatchlist("");

        assertEquals(watchlist.getString(R.string.watchlist_empty), message(ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals(View.VISIBLE, watchlist.findViewById(R.id.text_watchlist_empty).getVisibility());
        assertEquals(View.GONE, watchlist.findViewById(R.id.recycler_view_watchlist).getVisibility());
    }

    @Test
    public void sortButtonsReorderTheCardsAndMarkTheChosenSort() {
        WatchListActivity watchlist = openWatchlist("BBA100004,BBA100001,BBA100003");
        Button byNumber = watchlist.findViewById(R.id.button_sort_tracking_number);
        Button byUpdate = watchlist.findViewById(R.id.button_sort_latest_update);

        // Tracking-number sort is ascending; the chosen button's text turns white and the other's
        // turns the disabled red.
        click(byNumber);
        assertEquals(List.of("BBA100001", "BBA100003", "BBA100004"), numbers(watchlist));
        assertEquals(watchlist.getColor(R.color.white), byNumber.getCurrentTextColor());
        assertEquals(watchlist.getColor(R.color.disabled_text_red), byUpdate.getCurrentTextColor());

        click(byUpdate);
        assertEquals(List.of("BBA100003", "BBA100001", "BBA100004"), numbers(watchlist));
        assertEquals(watchlist.getColor(R.color.white), byUpdate.getCurrentTextColor());
        assertEquals(watchlist.getColor(R.color.disabled_text_red), byNumber.getCurrentTextColor());
    }

    @Test
    public void tappingACardOpensItsDetails() {
        WatchListActivity watchlist = openWatchlist("BBA100002,BBA100004");

        // With newest-first order, the second card here is BBA100004, which the details screen
        // then shows.
        click(cards(watchlist).get(1));

        ShipmentDetailsActivity details = follow(ShipmentDetailsActivity.class);
        assertEquals("BBA100004", text(details, R.id.text_tracking_number));
    }

    @Test
    public void aTapBeforeTheChangedListIsLaidOutIsIgnored() {
        WatchListActivity watchlist = openWatchlist("BBA100002,BBA100004");
        View card = cards(watchlist).get(1);

        // Sorting by performClick directly, unlike the click helper, leaves the reordered list not
        // yet laid out when the earlier card is tapped. That tap starts nothing.
        watchlist.findViewById(R.id.button_sort_tracking_number).performClick();
        click(card);

        assertNoActivityStarted();
    }

    @Test
    public void deletingACardAsksFirstThenRemovesItAndReloads() {
        WatchListActivity watchlist = openWatchlist("BBA100001,BBA100003");

        // Under newest-first order the second card is BBA100001, as the message shows; cancelling
        // leaves the preference unchanged.
        click(cards(watchlist).get(1).findViewById(R.id.imbutton_delete));
        AlertDialog confirm = waitForAlert();
        assertEquals(watchlist.getString(R.string.delete_from_watchlist_message, "BBA100001"), message(confirm));
        press(confirm, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("BBA100001,BBA100003", prefs().getString("watchList", ""));

        click(cards(watchlist).get(1).findViewById(R.id.imbutton_delete));
        // Confirming removes the number from the preference before any reload and shows a success
        // alert.
        press(waitForAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("BBA100003", prefs().getString("watchList", ""));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(watchlist.getString(R.string.delete_from_watchlist_success), message(done));

        // Only after OK on the success alert does the list reload to one card.
        press(done, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> numbers(watchlist).equals(List.of("BBA100003")));
    }

    @Test
    public void aMissingShipmentIsDroppedNamedAndTheListReloaded() {
        // BBA999999 is unknown to the test server and is already gone from the preference before
        // the alert's OK.
        WatchListActivity watchlist = openWatchlist("BBA100003,BBA999999");

        AlertDialog alert = waitForAlert();
        assertEquals(watchlist.getString(R.string.watchlist_shipment_missing, "BBA999999"), message(alert));
        assertEquals("BBA100003", prefs().getString("watchList", ""));

        press(alert, DialogInterface.BUTTON_POSITIVE);
        // OK reloads the remaining card, and the screen stays open.
        waitFor(() -> numbers(watchlist).equals(List.of("BBA100003")));
        assertNoActivityStarted();
    }
}
