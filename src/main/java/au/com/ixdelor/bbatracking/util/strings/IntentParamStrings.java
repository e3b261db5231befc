/*
 * Shared key strings for four named parameters, so the code that stores a value and the code that
 * reads it use the same key.
 */
package au.com.ixdelor.bbatracking.util.strings;

public class IntentParamStrings {
    public static final String consignmentNumber = "paramConsignmentNumber";
    public static final String shipmentDetails = "paramShipmentDetails";
    public static final String trackingStatus = "paramTrackingStatus";
    public static final String getTrackingInfoResponse = "paramGetTrackingInfoResponse";
}
