/*
 * Maps raw status codes onto five statuses, each carrying the label shown to users.
 */
package au.com.ixdelor.bbatracking.util.enums;

public enum TrackingStatus {
    PROCESSING("In Process"),
    SHIPPED("Shipped"),
    IN_TRANSIT("In transit"),
    DELIVERED("Delivered"),
    ERROR("ERROR");

    private final String trackingStatus;

    TrackingStatus(String status) {
        trackingStatus = status;
    }

    public String getTrackingStatus() {
        return trackingStatus;
    }

    public static TrackingStatus fromString(String status){
        // Matching is case-insensitive on the whole string. Several codes collapse into one
        // status, and any unknown code becomes ERROR. A null status throws NullPointerException
        // from toLowerCase.
        switch (status.toLowerCase()){
            case "inprocess": case "in process": case "documentationprepared":
                return PROCESSING;
            case "shipped": case "bookingarranged":
                return SHIPPED;
            case "intransit": case "in transit": case "outfordelivery": case "arrivedatdestination": case "collected":
                return IN_TRANSIT;
            case "delivered":
                return DELIVERED;
            default:
                return ERROR;
        }
    }
}
