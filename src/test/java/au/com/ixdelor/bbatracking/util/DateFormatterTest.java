/*
 * Checks that DateFormatter reads tracking timestamps in two shapes: ISO with a 'T', milliseconds
 * and an offset, and space-separated with an offset. It renders them in the JVM default zone,
 * which is set to Sydney for each test and restored after. An unreadable timestamp falls back to
 * the current time.
 */
package au.com.ixdelor.bbatracking.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Date;
import java.util.TimeZone;

public class DateFormatterTest {

    private TimeZone mZone;

    @Before
    public void useSydneyTime() {
        mZone = TimeZone.getDefault();
        // The expected strings assume Sydney time, which is +11 in December.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"));
    }

    @After
    public void restoreTime() {
        // Restoring the zone keeps the change from reaching other tests in the same JVM.
        TimeZone.setDefault(mZone);
    }

    @Test
    public void readsTheApiAndTheStagingFormats() {
        // 20:45 at +0000 plus 11 hours is 07:45 the next morning, so the day moves forward by one.
        assertEquals("Dec 06,2026 07:45 AM", DateFormatter.trackingTimestampToString("2026-12-05T20:45:00.000+0000"));
        // Already at +1100, the clock time is kept: 14:30 shows as 02:30 PM.
        assertEquals("Dec 05,2026 02:30 PM", DateFormatter.trackingTimestampToString("2026-12-05 14:30:00 +1100"));
        assertEquals("Dec 05,2026", DateFormatter.formatDateToMMMddyyyy(
                DateFormatter.trackingTimestampToDate("2026-12-05T09:00:00.000+1100")));
    }

    @Test
    public void unreadableTimestampGivesTheCurrentTime() {
        // The fallback time is not known in advance, so it is bounded by readings taken before and
        // after.
        long before = System.currentTimeMillis();
        Date date = DateFormatter.trackingTimestampToDate("yesterday");
        assertTrue(date.getTime() >= before && date.getTime() <= System.currentTimeMillis());
    }
}
