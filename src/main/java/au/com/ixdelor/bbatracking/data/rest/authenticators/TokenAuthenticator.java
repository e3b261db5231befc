package au.com.ixdelor.bbatracking.data.rest.authenticators;

import android.text.TextUtils;

import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.rest.models.request.authorization.AuthorizationParams;
import au.com.ixdelor.bbatracking.data.rest.models.response.authorization.AuthorizationResponse;
import au.com.ixdelor.bbatracking.domain.interactor.AuthorizationInteractor;
import au.com.ixdelor.bbatracking.domain.interactor.AuthorizationInteractorImpl;
import au.com.ixdelor.bbatracking.util.strings.AuthorizationStrings;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * OkHttp calls authenticate after a 401, and the returned request is sent again.
 */
public class TokenAuthenticator implements Authenticator {

    private TokenPrefs mPrefs;

    public TokenAuthenticator(TokenPrefs prefs){
        mPrefs = prefs;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Runs synchronously on the OkHttp call thread. Without a stored refresh token nothing is
        // refreshed.
        refreshToken();
        // Whatever token is stored after the refresh goes into the Authorization header as
        // "Bearer <token>", like every other API request. If the refresh brought no new token, the
        // refused header would only be refused again, so null hands the 401 back to the caller.
        String authorization = String.format(AuthorizationStrings.bearer, mPrefs.getToken());
        if (authorization.equals(response.request().header(AuthorizationStrings.header))) {
            return null;
        }
        return response.request().newBuilder()
                .header(AuthorizationStrings.header, authorization)
                .build();
    }

    private void refreshToken(){
        AuthorizationInteractor authorizationInteractor = new AuthorizationInteractorImpl(mPrefs);
        AuthorizationParams params = new AuthorizationParams();
        if (!TextUtils.isEmpty(mPrefs.getRefreshToken())){
            params.setRefreshToken(mPrefs.getRefreshToken());
        } else {
            return;
        }

        AuthorizationResponse tokenResponse = authorizationInteractor.getRefreshAuthorizationTokenForAuthenticator(params);
        // Each token is saved only when non-empty, so a response missing one keeps the stored
        // value.
        if (tokenResponse !=null){
            if (!TextUtils.isEmpty(tokenResponse.getAccessToken())){
                mPrefs.setToken(tokenResponse.getAccessToken());
            }

            if (!TextUtils.isEmpty(tokenResponse.getRefreshToken())){
                mPrefs.setRefreshToken(tokenResponse.getRefreshToken());
            }
        }

    }
}
