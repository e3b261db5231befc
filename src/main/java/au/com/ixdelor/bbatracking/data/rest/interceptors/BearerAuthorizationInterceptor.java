/*
 * Puts the token into the AuthorizationStrings.bearer format and hands the result to
 * TokenAuthorizationInterceptor, which sets it on each request.
 */
package au.com.ixdelor.bbatracking.data.rest.interceptors;

import au.com.ixdelor.bbatracking.util.strings.AuthorizationStrings;

/**
 * Sends "Bearer <token>" with every API request.
 */
public class BearerAuthorizationInterceptor extends TokenAuthorizationInterceptor {

    public BearerAuthorizationInterceptor(String token) {
        super(String.format(AuthorizationStrings.bearer, token));
    }
}
