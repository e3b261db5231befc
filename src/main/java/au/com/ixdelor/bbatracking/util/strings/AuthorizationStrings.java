/*
 * Constants for an OAuth-style token request: the password and refresh_token grant types, client
 * credentials and scope, plus the Authorization header with its Bearer format.
 */
package au.com.ixdelor.bbatracking.util.strings;

public class AuthorizationStrings {
    public static final String resellerId = "1";
    public static final String header = "Authorization";
    /**
     * Format string for String.format, where %s takes the access token.
     */
    public static final String bearer = "Bearer %s";
    public static final String username = "user@company.example";
    public static final String password = "YOUR_PASSWORD";
    public static final String grantTypePassword = "password";
    public static final String clientId = "YOUR_CLIENT_ID";
    public static final String clientSecret = "YOUR_CLIENT_SECRET";
    public static final String scope = "write";

    public static final String grantTypeRefresh = "refresh_token";
}
