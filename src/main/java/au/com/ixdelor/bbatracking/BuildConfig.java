package au.com.ixdelor.bbatracking;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "au.com.ixdelor.bbatrackingapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.4";
  // The system properties point a run at another server, such as the stand-in in stubs/.
  public static final String API_SERVER_URL = System.getProperty("bbatracking.api.url", "https://api.parcels.example");
  public static final String APP_CENTER_SECRET = "<app-center-secret>";
  public static final String AUTH_SERVER_URL = System.getProperty("bbatracking.auth.url", "https://auth.parcels.example/oauth/");
  public static final String ORIGIN = "https://admin.parcels.example";
}
