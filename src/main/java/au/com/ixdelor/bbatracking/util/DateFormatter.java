/*
 * Converts dates to display strings and parses tracking timestamps. Parsing tries an ISO-style
 * pattern first, then a space-separated pattern, and finally falls back to the current time, so no
 * ParseException ever escapes. Each method builds its own SimpleDateFormat in Locale.US, so calls
 * share no formatter state.
 */
package au.com.ixdelor.bbatracking.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    public static String formatDateToMMMddyyyy(Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.US);
        return simpleDateFormat.format(date);
    }

    public static String trackingTimestampToString(String trackingTimeStamp){
        // Unparseable input still yields a formatted string for the current time, so callers never
        // see that a timestamp was bad.
        return formatDateToStatusLogFormat(trackingTimestampToDateDev(trackingTimeStamp));
    }

    public static Date trackingTimestampToDate(String trackingTimeStamp){
        return trackingTimestampToDateDev(trackingTimeStamp);
    }

    private static Date trackingTimestampToDateDev(String dateString){
        // yyyy-MM-dd'T'HH:mm:ss.SSSZ, falling back to the staging format when it does not match
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        try {
            return sdf.parse(dateString);
        } catch (ParseException exception) {
            return trackingTimestampStagingToDate(dateString);
        }
    }

    private static Date trackingTimestampStagingToDate(String dateAsString){
        // yyyy-MM-dd HH:mm:ss Z, falling back to the current date when it does not match
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
        try {
            return sdf.parse(dateAsString);
        } catch (ParseException exception) {
            // A malformed timestamp turns into the present moment rather than an error.
            return new Date();
        }
    }

    public static String formatDateToStatusLogFormat(Date dateObj) {
        // hh with a gives a 12-hour clock, so 14:07 is shown as 02:07 PM.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy hh:mm a", Locale.US);
        return sdf.format(dateObj);
    }
}
