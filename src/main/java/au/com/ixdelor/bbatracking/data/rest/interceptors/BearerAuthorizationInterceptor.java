package au.com.ixdelor.bbatracking.data.rest.interceptors;

import au.com.ixdelor.bbatracking.util.strings.AuthorizationStrings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends "Bearer <token>" with every API request.
 */
public class BearerAuthorizationInterceptor implements Interceptor {

    private String mToken;

    public BearerAuthorizationInterceptor(String token) {
        mToken = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header(AuthorizationStrings.header, String.format(AuthorizationStrings.bearer, mToken))
                .build());
    }
}
