/*
 * Lists the two watchlist sort orders, each with a display label from getSortName.
 */
package au.com.ixdelor.bbatracking.util.enums;

public enum WatchlistSort {
    LATEST_UPDATE("Latest Update"),
    TRACKING_NUMBER("Tracking Number");

    private final String sortName;

    WatchlistSort(String sortName) {
        this.sortName = sortName;
    }

    public String getSortName() {
        return sortName;
    }
}
