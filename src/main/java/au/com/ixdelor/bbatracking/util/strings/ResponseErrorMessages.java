/*
 * Text for tracking error messages, one of which is only a colon-and-space separator.
 */
package au.com.ixdelor.bbatracking.util.strings;

public class ResponseErrorMessages {
    public static String shipmentMissingPublicTrackings = ": ";
    public static String noTrackingInformation = "Could not get tracking details";
}
