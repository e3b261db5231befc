/*
 * Builds a Retrofit IxdeLorService for either the authorization server or the API server.
 * getIxdeLorService picks the base URL from BuildConfig by RequestType, then getClient adds the
 * matching OkHttp setup: a Basic-credentials interceptor for token requests, or a bearer
 * interceptor plus TokenAuthenticator for API requests. The access token is read from TokenPrefs
 * when the client is built, so later token changes reach an existing service only through the
 * authenticator's retried requests.
 */
package au.com.ixdelor.bbatracking.data.rest;

import android.text.TextUtils;

import au.com.ixdelor.bbatracking.BuildConfig;
import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.rest.authenticators.TokenAuthenticator;
import au.com.ixdelor.bbatracking.data.rest.interceptors.BearerAuthorizationInterceptor;
import au.com.ixdelor.bbatracking.data.rest.interceptors.TokenAuthorizationInterceptor;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds a new OkHttp and Retrofit client on every getIxdeLorService call. Nothing is cached.
 */
public class RetrofitClient {

    public enum RequestType {AUTHORIZATION, API}

    private TokenPrefs mPrefs;

    public RetrofitClient(TokenPrefs prefs) {
        mPrefs = prefs;
    }

    public IxdeLorService getIxdeLorService(RequestType requestType){
        String url;
        switch (requestType){
            case AUTHORIZATION:
                url = BuildConfig.AUTH_SERVER_URL;
                break;
            case API:
                // Any value other than AUTHORIZATION uses the API server URL.
                default:
                    url = BuildConfig.API_SERVER_URL;
                    break;
        }

        return getClient(url, requestType).create(IxdeLorService.class);
    }

    private Retrofit getClient(String endPoint, RequestType requestType) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        switch (requestType){
            case AUTHORIZATION:
                String basic = Credentials.basic("<client-id>", "<client-secret>");
                // Token requests carry the encoded Basic credentials instead of a bearer token.
                TokenAuthorizationInterceptor authInterceptor = new TokenAuthorizationInterceptor(basic);
                httpClient.addInterceptor(authInterceptor);
                break;
            case API:
                // API clients need a stored access token; TokenPrefs returns an empty string when
                // none is stored, and building then fails with a RuntimeException before any
                // request is made.
                if (TextUtils.isEmpty(mPrefs.getToken())){
                    throw new RuntimeException("No token!");
                }
                BearerAuthorizationInterceptor bearerInterceptor  = new BearerAuthorizationInterceptor(mPrefs.getToken());
                httpClient.addInterceptor(bearerInterceptor);
                // Only the API client gets the authenticator, so a 401 from the API server starts a
                // refresh-token exchange. A 401 from the token server is passed on as a failure.
                TokenAuthenticator authenticator = new TokenAuthenticator(mPrefs);
                httpClient.authenticator(authenticator);
                break;
        }

        // Retrofit rejects a base URL whose path does not end in a slash; Jackson converts both
        // request bodies and responses.
        return new Retrofit.Builder()
                .baseUrl(endPoint)
                .addConverterFactory(JacksonConverterFactory.create())
                .client(httpClient.build())
                .build();

    }
}
