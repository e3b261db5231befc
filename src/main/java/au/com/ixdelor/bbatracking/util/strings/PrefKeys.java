package au.com.ixdelor.bbatracking.util.strings;

/*
    These keys are to retrieve key value pairs to/from shared preferences
 */
public class PrefKeys {
    /**
     * bba names the preferences file, and the rest are keys inside it. Renaming any of them leaves
     * saved data unreachable.
     */
    public static final String bba = "bbaPreferences";
    public static final String watchList = "watchList";
    public static final String accessToken = "accessToken";
    public static final String refreshToken = "refreshToken";
}
