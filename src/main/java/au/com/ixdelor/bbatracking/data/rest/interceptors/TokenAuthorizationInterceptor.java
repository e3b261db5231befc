package au.com.ixdelor.bbatracking.data.rest.interceptors;

import au.com.ixdelor.bbatracking.util.strings.AuthorizationStrings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the client's Basic credentials with every token request.
 */
public class TokenAuthorizationInterceptor implements Interceptor {

    private String mBasic;

    public TokenAuthorizationInterceptor(String basic) {
        mBasic = basic;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header(AuthorizationStrings.header, mBasic)
                .build());
    }
}
