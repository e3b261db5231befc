/*
 * Authorizes the app at startup and then opens the home screen. onCreate checks connectivity, then
 * either refreshes with a stored refresh token or requests a new token with empty params; this
 * presenter listens for both flows. Both success callbacks store the returned tokens and navigate.
 * Both failure callbacks check connectivity again to choose between the no-internet alert and the
 * system-down error.
 */
package au.com.ixdelor.bbatracking.presentation.presenter;

import android.text.TextUtils;

import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.rest.models.request.authorization.AuthorizationParams;
import au.com.ixdelor.bbatracking.data.rest.models.response.authorization.AuthorizationResponse;
import au.com.ixdelor.bbatracking.domain.interactor.AuthorizationInteractor;
import au.com.ixdelor.bbatracking.domain.interactor.AuthorizationInteractorImpl;
import au.com.ixdelor.bbatracking.presentation.activity.view.SplashView;

public class SplashPresenterImpl implements SplashPresenter, AuthorizationInteractor.onAuthorizationListener, AuthorizationInteractor.onRefreshAuthorizationListener {

    private TokenPrefs mPrefs;
    private SplashView mView;


    public SplashPresenterImpl(SplashView view, TokenPrefs prefs) {

        mPrefs = prefs;
        mView = view;
    }

    @Override
    public void onCreate() {

        requestAuthorization();
    }


    @Override
    public void onAuthorizationSuccess(AuthorizationResponse response) {

        setupTokensAndGoToNextScreen(response);
    }

    @Override
    public void onAuthorizationFailed() {

        // The connection is checked again after the failure, so a dropped connection gets the
        // no-internet alert instead of the system-down error.
        if (!mView.checkForInternetConnection()) {

            mView.showNoInternetConnectionAlert();
        }
        else {

            mView.showSystemDownError();
        }
    }

    private void requestAuthorization() {

        if (!mView.checkForInternetConnection()) {

            mView.showNoInternetConnectionAlert();
        }
        else {

            AuthorizationInteractor interactor = new AuthorizationInteractorImpl(mPrefs);

            String refreshToken = mPrefs.getRefreshToken();
            // A stored non-empty refresh token selects the refresh flow; null or "" falls back to
            // a fresh authorization.
            if (!TextUtils.isEmpty(refreshToken)) {

                AuthorizationParams params = new AuthorizationParams();
                params.setRefreshToken(refreshToken);
                interactor.getRefeshAuthorizationToken(this, params);
            }
            else {

                AuthorizationParams params = new AuthorizationParams();
                interactor.getAuthorizationToken(this, params);
            }
        }
    }


    @Override
    public void onRefreshAuthorizationSuccess(AuthorizationResponse response) {

        setupTokensAndGoToNextScreen(response);
    }

    @Override
    public void onRefreshAuthorizationFailed() {

        if (!mView.checkForInternetConnection()) {

            mView.showNoInternetConnectionAlert();
        }
        else {

            mView.showSystemDownError();
        }
    }


    private void setupTokensAndGoToNextScreen(AuthorizationResponse response) {

        // Each token is written only when the response carries a non-empty value, so a response
        // with no refresh token keeps the stored one; navigation to home happens either way.
        if (!TextUtils.isEmpty(response.getAccessToken())) {

            mPrefs.setToken(response.getAccessToken());
        }

        if (!TextUtils.isEmpty(response.getRefreshToken())) {

            mPrefs.setRefreshToken(response.getRefreshToken());
        }

        mView.goToHomeScreen();
    }
}
