/*
 * Checks that TrackingStatus.fromString maps carrier words onto five steps regardless of case,
 * with several words per step. An unknown word, the empty string and a hyphenated spelling each
 * give ERROR.
 */
package au.com.ixdelor.bbatracking.util.enums;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TrackingStatusTest {

    @Test
    public void mapsEachCarrierWordToItsStepIgnoringCase() {
        // Spaced forms such as "in process" and "In Transit" match, while "In-Transit" does not.
        String[][] cases = {
                {"InProcess", "PROCESSING"}, {"in process", "PROCESSING"}, {"DocumentationPrepared", "PROCESSING"},
                {"SHIPPED", "SHIPPED"}, {"BookingArranged", "SHIPPED"},
                {"InTransit", "IN_TRANSIT"}, {"In Transit", "IN_TRANSIT"}, {"OutForDelivery", "IN_TRANSIT"},
                {"ArrivedAtDestination", "IN_TRANSIT"}, {"collected", "IN_TRANSIT"},
                {"Delivered", "DELIVERED"},
                {"Lost", "ERROR"}, {"", "ERROR"}, {"In-Transit", "ERROR"}};
        for (String[] c : cases) {
            // The input word is the assertion message, and the expected step is looked up by its
            // enum name.
            assertEquals(c[0], TrackingStatus.valueOf(c[1]), TrackingStatus.fromString(c[0]));
        }
    }
}
