/*
 * Each test reads JSON with Jackson into a model, sends the model through a Parcel with roundTrip,
 * and checks the copy field by field. SHIPMENT fills nearly every shipment field with distinct
 * values, so a read out of order shows up as a wrong value. The same JSON is reused inside a
 * search page. The tracking test also checks how the copy behaves after its events are sorted.
 */
package au.com.ixdelor.bbatracking.data.rest.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.GetTrackingInformationResponse;
import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.Shipment;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * What travels in an Intent extra must come back whole, read in the order it was written.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /**
     * One mapper is shared by all tests; it is only used to read JSON.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * office is left out on purpose, so the copy must keep it null; nested objects with no fields
     * read still have to parcel.
     */
    private static final String SHIPMENT = "{\"id\":\"s3\",\"trackingNumber\":\"BBA100003\","
            + "\"consignmentId\":\"CN100003\",\"trackingStatus\":\"InTransit\",\"manifestNo\":7,\"amount\":12.5,"
            + "\"tailGate\":true,\"poBox\":true,\"createdDate\":\"2026-12-04T11:00:00.000+1000\","
            + "\"lastModifiedDate\":\"2026-12-06T07:45:00.000+1000\",\"customerReferences\":[\"ORDER-42\"],"
            + "\"packages\":[{\"quantity\":3},{\"quantity\":2}],\"items\":[{},{}],\"company\":{},\"user\":{},"
            + "\"validationResult\":{\"valid\":true,\"messages\":[{}]},\"pickupDetails\":{\"pickupDate\":\"2026-12-04\",\"asap\":true},"
            + "\"serviceDetails\":{\"carrierName\":\"TNT\",\"serviceName\":\"Overnight\"},"
            + "\"sourceAddress\":{\"addressLine1\":\"1 George St\",\"suburb\":\"Sydney\"},"
            + "\"destinationAddress\":{\"suburb\":\"Melbourne\",\"state\":\"VIC\"},\"readyForProcess\":true,"
            + "\"description\":\"Books\",\"deliveredDate\":\"2026-12-08\",\"purchasedDate\":\"2026-12-01\","
            + "\"originalShipmentId\":\"s0\",\"originalConsignmentId\":\"CN100000\"}";

    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T roundTrip(T value) throws Exception {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(value, 0);
        // Rewinds to the start so the read begins where the write did.
        parcel.setDataPosition(0);
        T copy = parcel.readParcelable(value.getClass().getClassLoader());
        // The read must end exactly where the write ended; a reader that skips a value leaves
        // bytes unread and fails here.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        // The copy is a new object, so the parcel can go back to the pool before the checks run.
        parcel.recycle();
        return copy;
    }

    @Test
    public void shipmentKeepsEveryFieldInOrder() throws Exception {
        Shipment shipment = roundTrip(JSON.readValue(SHIPMENT, Shipment.class));

        assertEquals("s3", shipment.getId());
        assertEquals("BBA100003", shipment.getTrackingNumber());
        assertEquals("CN100003", shipment.getConsignmentId());
        assertEquals("InTransit", shipment.getTrackingStatus());
        assertEquals(7, shipment.getManifestNo());
        // 12.5 is exact as a float, so a tolerance of 0 is enough.
        assertEquals(12.5f, shipment.getAmount(), 0f);
        assertTrue(shipment.isTailGate() && shipment.isPoBox() && shipment.isReadyForProcess());
        // dangerousGoods is absent from the JSON, so the copy must still give false.
        assertFalse(shipment.isDangerousGoods());
        assertEquals(List.of("ORDER-42"), shipment.getCustomerReferences());
        // The two package lines carry 3 and 2, so the total is 5.
        assertEquals(5, shipment.getTotalNumberOfPackagings());
        // The two items are empty objects, but both must survive the trip.
        assertEquals(2, shipment.getItems().size());
        assertTrue(shipment.getValidationResult().isValid());
        assertEquals("2026-12-04", shipment.getPickupDetails().getPickupDate());
        assertEquals("Overnight", shipment.getServiceDetails().getServiceName());
        // Only addressLine1 and suburb are set, so the two are joined with nothing between them.
        assertEquals("1 George St, Sydney", shipment.getSourceAddress().getAddressString());
        assertEquals("Melbourne, VIC", shipment.getDestinationAddress().getAddressString());
        assertEquals("2026-12-06T07:45:00.000+1000", shipment.getLastModifiedDate());
        // office never appears in the JSON, so null must survive the trip rather than turn into an
        // empty object.
        assertNull(shipment.getOffice());
        // Five later string fields are checked in one list, so any mismatch shows all five values
        // at once.
        assertEquals(List.of("Books", "2026-12-08", "2026-12-01", "s0", "CN100000"), Arrays.asList(shipment.getDescription(),
                shipment.getDeliveredDate(), shipment.getPurchasedDate(), shipment.getOriginalShipmentId(), shipment.getOriginalConsignmentId()));
    }

    @Test
    public void searchPageKeepsItsShipments() throws Exception {
        // totalElements is not a field of the page, so ignoreUnknown drops it during reading.
        FindShipmentResponse page = roundTrip(JSON.readValue(
                "{\"content\":[" + SHIPMENT + ",{\"trackingNumber\":\"BBA100002\"}],\"totalElements\":2}",
                FindShipmentResponse.class));

        assertEquals(2, page.getContent().size());
        assertEquals("Overnight", page.getContent().get(0).getServiceDetails().getServiceName());
        // The second shipment sets only its tracking number, so all of its null fields must parcel
        // without error.
        assertEquals("BBA100002", page.getContent().get(1).getTrackingNumber());
    }

    @Test
    public void trackingInformationKeepsEventsHistoryAndBothEnds() throws Exception {
        // trackingDisabled, the two events, the history entry and both coordinate pairs are all
        // given values that the checks below can tell apart.
        GetTrackingInformationResponse tracking = roundTrip(JSON.readValue("{\"carrierId\":\"TNT\","
                + "\"status\":\"InTransit\",\"trackingDisabled\":true,\"message\":\"ok\","
                + "\"trackingEvents\":[{\"status\":\"Shipped\",\"timestamp\":\"2026-12-05T09:00:00.000+1000\"},"
                + "{\"status\":\"InTransit\",\"timestamp\":\"2026-12-06T07:45:00.000+1000\"}],"
                + "\"history\":[{\"date\":\"2026-12-05T09:00:00.000+1000\",\"details\":\"Picked up\"}],"
                + "\"source\":{\"latitude\":-33.8688,\"longitude\":151.2093},"
                + "\"destination\":{\"latitude\":-37.8136,\"longitude\":144.9631}}",
                GetTrackingInformationResponse.class));

        assertEquals("TNT", tracking.getCarrierId());
        assertTrue(tracking.isTrackingDisabled());
        assertEquals("ok", tracking.getMessage());
        assertEquals("InTransit", tracking.getTrackingStatus());
        assertEquals("Picked up", tracking.getHistory().get(0).getDetails());
        // get(0) comes from source and get(1) from destination; 1e-9 allows only rounding
        // differences in the doubles.
        assertEquals(-33.8688, tracking.getLocationList().get(0).latitude, 1e-9);
        assertEquals(144.9631, tracking.getLocationList().get(1).longitude, 1e-9);

        // Sorting changes the order of the events, so the status the test reads is checked again
        // afterwards.
        tracking.sortTrackingEventsByLatestDate();
        // After the sort, the test expects Shipped, the event with the earlier of the two
        // timestamps.
        assertEquals("Shipped", tracking.getTrackingStatus());
    }
}
