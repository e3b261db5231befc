/*
 * Checks what the shipment details screen shows for shipments in the server's data file. Each is
 * opened through openDetails, which signs in, tracks the number and waits for the progress view to
 * go. The tracking number picks the case: BBA100003 has a reference, a service and three log
 * entries; BBA100002 has neither of the first two and one entry; BBA100001 has no log; BBA100005
 * has no tracking information. Tests read the views, status images, map markers and route, toasts,
 * dialogs and the watchList preference.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import au.com.ixdelor.bbatracking.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class ShipmentDetailsActivityTest extends AppTestCase {

    /**
     * Lays the status log list out at a fixed width and collects the text of each row it shows, in
     * display order.
     */
    private static List<String> statusLog(ShipmentDetailsActivity details) {
        List<String> rows = new ArrayList<>();
        for (View row : rows(details.findViewById(R.id.recycler_view_status_log))) {
            rows.add(((TextView) row.findViewById(R.id.text_status_log)).getText().toString());
        }
        return rows;
    }

    @Test
    public void showsTheShipmentsDetailsAndStatus() {
        ShipmentDetailsActivity details = openDetails("BBA100003");

        assertEquals("BBA100003", text(details, R.id.text_tracking_number));
        assertEquals("Customer reference: ORDER-42", text(details, R.id.text_customer_reference));
        assertEquals("Date ordered: Dec 04,2026", text(details, R.id.text_date_ordered));
        assertEquals("From: 1 George St, Sydney, NSW, 2000, AU", text(details, R.id.text_from_area));
        assertEquals("To: 20 Bourke St, Melbourne, VIC, 3000, AU", text(details, R.id.text_to_area));
        assertEquals("Carrier: TNT, service: Overnight", text(details, R.id.text_carrier));
        View status = details.findViewById(R.id.shipment_status_view);
        // Each step reached uses its active drawable and the rest their disabled one, so here the
        // first three are active and delivered is not.
        assertEquals(R.drawable.processing_active, drawableOf(status, R.id.image_status_processing));
        assertEquals(R.drawable.shipped_active, drawableOf(status, R.id.image_status_shipped));
        assertEquals(R.drawable.in_transit_active, drawableOf(status, R.id.image_status_in_transit));
        assertEquals(R.drawable.delivered_disabled, drawableOf(status, R.id.image_status_delivered));
    }

    @Test
    public void hidesAMissingReferenceAndNamesAMissingService() {
        ShipmentDetailsActivity details = openDetails("BBA100002");

        // A missing customer reference hides its line, while a missing service prints N/A in the
        // carrier line.
        assertEquals(View.GONE, details.findViewById(R.id.text_customer_reference).getVisibility());
        assertEquals("Carrier: TNT, service: N/A", text(details, R.id.text_carrier));
        View status = details.findViewById(R.id.shipment_status_view);
        assertEquals(R.drawable.shipped_active, drawableOf(status, R.id.image_status_shipped));
        assertEquals(R.drawable.in_transit_disabled, drawableOf(status, R.id.image_status_in_transit));
    }

    @Test
    public void moreTogglesBetweenTheNewestLogEntryAndTheFullLog() {
        ShipmentDetailsActivity details = openDetails("BBA100003");
        // Collapsed, the log shows one entry, the newest, and the full log lists entries newest
        // first.
        assertEquals(List.of("Left the Sydney depot"), statusLog(details));

        click(details.findViewById(R.id.imbutton_more_status));
        assertEquals(List.of("Left the Sydney depot", "Arrived at the Sydney depot", "Picked up from the sender"),
                statusLog(details));

        click(details.findViewById(R.id.imbutton_more_status));
        assertEquals(List.of("Left the Sydney depot"), statusLog(details));
        // The no-logs message stays hidden while entries exist.
        assertEquals(View.GONE, details.findViewById(R.id.text_no_shipment_logs).getVisibility());
    }

    @Test
    public void aSingleEntryHasNothingMoreAndNoHistoryShowsNoLogs() {
        ShipmentDetailsActivity single = openDetails("BBA100002");
        click(single.findViewById(R.id.imbutton_more_status));
        // With a single entry, tapping more has nothing to add, so a toast says all logs are shown
        // and the list keeps its one row.
        assertEquals(single.getString(R.string.alert_showing_all_logs), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Handed to the carrier"), statusLog(single));

        ShipmentDetailsActivity none = openDetails("BBA100001");
        // A shipment without history shows the no-logs message and an empty list.
        assertEquals(View.VISIBLE, none.findViewById(R.id.text_no_shipment_logs).getVisibility());
        assertTrue(statusLog(none).isEmpty());
    }

    @Test
    public void noTrackingInformationAlertClosesTheScreen() {
        ShipmentDetailsActivity details = openDetails("BBA100005");

        android.app.AlertDialog alert = waitForAlert();
        assertEquals(details.getString(R.string.shipment_no_tracking_info), message(alert));
        press(alert, DialogInterface.BUTTON_POSITIVE);

        // Confirming the alert finishes the details screen.
        assertTrue(details.isFinishing());
    }

    @Test
    public void mapShowsSourceAndDestinationJoinedAndATapOpensTheLocation() {
        ShipmentDetailsActivity details = openDetails("BBA100003");
        // The GoogleMap instance is read by reflection from the private mGoogleMap field.
        GoogleMap map = ReflectionHelpers.getField(details, "mGoogleMap");

        List<Marker> markers = map.getMarkers();
        // Expects two markers, source first and destination second, with the polyline joining them
        // in the same order; one coordinate is checked from each point.
        assertEquals(2, markers.size());
        assertEquals(-33.8688, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(144.9631, markers.get(1).getPosition().longitude, 1e-9);
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        assertEquals(151.2093, route.get(0).longitude, 1e-9);
        assertEquals(-37.8136, route.get(1).latitude, 1e-9);
        assertEquals(View.GONE, details.findViewById(R.id.text_no_location).getVisibility());

        // Tapping the map opens the location screen, which shows the in-transit status for this
        // shipment.
        click(details.findViewById(R.id.map_shipment_location));
        ShipmentLocationActivity location = follow(ShipmentLocationActivity.class);
        assertEquals(location.getString(R.string.status_in_transit), text(location, R.id.text_shipment_status));
    }

    @Test
    public void addingToTheWatchlistAsksThenStoresTheNumberOnce() {
        ShipmentDetailsActivity details = openDetails("BBA100003");
        View add = details.findViewById(R.id.button_add_to_watchlist);
        assertEquals(View.VISIBLE, add.getVisibility());

        click(add);
        // The confirmation is a plain Dialog, so it is found through ShadowDialog rather than as
        // an alert.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("BBA100003", ((TextView) dialog.findViewById(R.id.text_tracking_number)).getText().toString());
        click(dialog.findViewById(R.id.button_no));
        assertFalse(dialog.isShowing());
        // Answering no closes the dialog and stores nothing, leaving watchList empty.
        assertEquals("", prefs().getString("watchList", ""));

        click(add);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_yes));
        assertEquals(details.getString(R.string.add_watchlist_success), message(waitForAlert()));
        // Answering yes stores the number in watchList, a comma-separated string, as the last test
        // seeds it.
        assertEquals("BBA100003", prefs().getString("watchList", ""));

        // A second add of the same number must report add_watchlist_error instead of success.
        click(add);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_yes));
        assertEquals(details.getString(R.string.add_watchlist_error), message(waitForAlert()));

        // The toolbar back button finishes the screen.
        click(details.findViewById(R.id.imbutton_toolbar_back));
        assertTrue(details.isFinishing());
    }

    @Test
    public void aListedNumberHasNoAddButton() {
        // Seeding watchList before the screen opens checks that the stored list is read on start
        // and that the add button is hidden for a number in it, even one not listed first.
        prefs().edit().putString("watchList", "BBA100004,BBA100002").commit();

        ShipmentDetailsActivity details = openDetails("BBA100002");

        assertEquals(View.GONE, details.findViewById(R.id.button_add_to_watchlist).getVisibility());
    }
}
