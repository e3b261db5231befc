/*
 * Requests access tokens over Retrofit by posting AuthorizationParams, flattened to a map by
 * RequestParameterMapper, to the authorization service. Each method first writes the grant type
 * onto the caller's params object, so that object carries the last grant type set. The two
 * listener methods queue the call and report either the body or a bare failure. The authenticator
 * method runs the call on the calling thread and returns the body or null.
 */
package au.com.ixdelor.bbatracking.domain.interactor;

import android.text.TextUtils;

import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.rest.IxdeLorService;
import au.com.ixdelor.bbatracking.data.rest.RetrofitClient;
import au.com.ixdelor.bbatracking.data.rest.models.request.authorization.AuthorizationParams;
import au.com.ixdelor.bbatracking.data.rest.models.response.authorization.AuthorizationResponse;
import au.com.ixdelor.bbatracking.data.utils.RequestParameterMapper;
import au.com.ixdelor.bbatracking.util.strings.AuthorizationStrings;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthorizationInteractorImpl implements AuthorizationInteractor {

    private RetrofitClient mClient;
    /**
     * Reassigned by every method just before use, so it holds whichever service was fetched last.
     */
    private IxdeLorService mService;

    public AuthorizationInteractorImpl(TokenPrefs tokenPrefs) {
        mClient = new RetrofitClient(tokenPrefs);
    }

    @Override
    public void getAuthorizationToken(onAuthorizationListener listener, AuthorizationParams authorizationParams) {

        // The grant type is set here rather than by the caller, and it overwrites any value
        // already on the params.
        authorizationParams.setGrantType(AuthorizationStrings.grantTypePassword);

        mService = mClient.getIxdeLorService(RetrofitClient.RequestType.AUTHORIZATION);

        mService.getAuthorization(RequestParameterMapper.mapParameters(authorizationParams)).enqueue(new Callback<AuthorizationResponse>() {
            @Override
            public void onResponse(Call<AuthorizationResponse> call, Response<AuthorizationResponse> response) {
                if (response.isSuccessful()) {
                    listener.onAuthorizationSuccess(response.body());
                } else {
                    // Non-2xx statuses and transport failures below reach the same callback with
                    // no details, so the listener cannot tell them apart.
                    listener.onAuthorizationFailed();
                }
            }

            @Override
            public void onFailure(Call<AuthorizationResponse> call, Throwable t) {
                listener.onAuthorizationFailed();
            }
        });
    }

    @Override
    public AuthorizationResponse getRefreshAuthorizationTokenForAuthenticator(AuthorizationParams authorizationParams) {

        // TextUtils.isEmpty treats null and "" alike, so a missing refresh token returns null
        // without any network call.
        if (TextUtils.isEmpty(authorizationParams.getRefreshToken())) {
            return null;
        }

        authorizationParams.setGrantType(AuthorizationStrings.grantTypeRefresh);
        mService = mClient.getIxdeLorService(RetrofitClient.RequestType.AUTHORIZATION);

        try {
            // execute() blocks until the server answers, so this must not run on the Android main
            // thread. An IOException, a non-2xx status or an empty token all end in null.
            Response<AuthorizationResponse> response = mService.getAuthorization(RequestParameterMapper.mapParameters(authorizationParams)).execute();
            if (response.isSuccessful()) {
                return response.body();
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    @Override
    public void getRefeshAuthorizationToken(onRefreshAuthorizationListener listener, AuthorizationParams authorizationParams) {

        authorizationParams.setGrantType(AuthorizationStrings.grantTypeRefresh);

        mService = mClient.getIxdeLorService(RetrofitClient.RequestType.AUTHORIZATION);

        mService.getAuthorization(RequestParameterMapper.mapParameters(authorizationParams)).enqueue(new Callback<AuthorizationResponse>() {
            @Override
            public void onResponse(Call<AuthorizationResponse> call, Response<AuthorizationResponse> response) {
                if (response.isSuccessful()) {
                    listener.onRefreshAuthorizationSuccess(response.body());
                } else {
                    listener.onRefreshAuthorizationFailed();
                }
            }

            @Override
            public void onFailure(Call<AuthorizationResponse> call, Throwable t) {
                listener.onRefreshAuthorizationFailed();
            }
        });
    }
}
