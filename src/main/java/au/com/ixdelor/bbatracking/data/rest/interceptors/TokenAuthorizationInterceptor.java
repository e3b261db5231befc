package au.com.ixdelor.bbatracking.data.rest.interceptors;

import au.com.ixdelor.bbatracking.util.strings.AuthorizationStrings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the given Authorization header value with every request: the client's Basic credentials
 * to the token server; BearerAuthorizationInterceptor passes "Bearer <token>" for the API.
 */
public class TokenAuthorizationInterceptor implements Interceptor {

    private String mAuthorization;

    public TokenAuthorizationInterceptor(String authorization) {
        mAuthorization = authorization;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header(AuthorizationStrings.header, mAuthorization)
                .build());
    }
}
