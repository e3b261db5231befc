/*
 * Checks the live location screen reached by clicking the details map. The screen first shows the
 * status, a route and two markers. It then polls the latest position, keeping one van marker that
 * each poll replaces. Simulated time moves only when a test advances Robolectric's main looper,
 * ten seconds at a time. Poll results arrive after that, so each check waits on a condition. A
 * paused screen must not poll, and a resumed one must poll again.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import au.com.ixdelor.bbatracking.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * The live location screen, opened from the map of Shipment details.
 */
public class ShipmentLocationActivityTest extends AppTestCase {

    /**
     * Returns the controller rather than the activity, so a test can pause and resume the screen
     * it opened.
     */
    private ActivityController<ShipmentLocationActivity> open(String trackingNumber) {
        ShipmentDetailsActivity details = openDetails(trackingNumber);
        click(details.findViewById(R.id.map_shipment_location));
        return followController(ShipmentLocationActivity.class);
    }

    /**
     * Runs each main-looper task due within the next ten seconds of simulated time, which is what
     * lets a delayed poll fire.
     */
    private static void tenSecondsPass() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void showsTheRouteThenPollsTheLatestPositionIntoOneVanMarker() {
        ShipmentLocationActivity location = open("BBA100003").get();
        // Taken from the activity's private field; this map records every marker and polyline
        // added to it.
        GoogleMap map = ReflectionHelpers.getField(location, "mGoogleMap");
        assertEquals(location.getString(R.string.status_in_transit), text(location, R.id.text_shipment_status));
        // Before any poll there are two markers and a route of two points.
        assertEquals(2, map.getMarkers().size());
        assertEquals(2, map.getPolylines().get(0).getPoints().size());

        tenSecondsPass();
        // The poll's result lands after the idle, so the test waits until the van makes a third
        // marker.
        waitFor(() -> map.getMarkers().size() == 3);
        assertEquals("Shipment found at -35.28090, 149.13000", text(location, R.id.text_latest_location));
        Marker van = map.getMarkers().get(2);
        assertEquals(R.drawable.van_red, van.getIcon().getResourceId());
        assertEquals(location.getString(R.string.screen_latest_shipment_location), van.getTitle());

        tenSecondsPass();
        // A second poll gives a new van object at the same index while the count stays three, so
        // the old van was removed rather than a fourth marker added.
        waitFor(() -> map.getMarkers().get(2) != van);
        List<Marker> markers = map.getMarkers();
        assertEquals(3, markers.size());
        // The new van's longitude matches the 149.13 in the position text, within 1e-4.
        assertEquals(149.13, markers.get(2).getPosition().longitude, 1e-4);
    }

    @Test
    public void anUnknownPositionSaysNotFoundAndPausingStopsPolling() throws InterruptedException {
        ActivityController<ShipmentLocationActivity> controller = open("BBA100001");
        ShipmentLocationActivity location = controller.get();
        assertEquals(location.getString(R.string.status_processing), text(location, R.id.text_shipment_status));

        // While paused, twenty seconds pass and pending work is settled, yet the text stays empty:
        // no poll ran.
        controller.pause();
        tenSecondsPass();
        tenSecondsPass();
        settle();
        assertEquals("", text(location, R.id.text_latest_location));

        // After resume, one ten-second step brings a poll, and an unknown position reads as the
        // not-found message.
        controller.resume();
        tenSecondsPass();
        waitFor(() -> !text(location, R.id.text_latest_location).isEmpty());
        assertEquals(location.getString(R.string.location_search_not_found), text(location, R.id.text_latest_location));
    }
}
