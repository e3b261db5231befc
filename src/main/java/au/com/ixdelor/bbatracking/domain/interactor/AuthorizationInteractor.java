/*
 * Declares how the app gets access tokens: two asynchronous calls that report through the nested
 * listener interfaces, and one call that hands its result straight back to the caller.
 */
package au.com.ixdelor.bbatracking.domain.interactor;

import au.com.ixdelor.bbatracking.data.rest.models.request.authorization.AuthorizationParams;
import au.com.ixdelor.bbatracking.data.rest.models.response.authorization.AuthorizationResponse;

public interface AuthorizationInteractor {

    interface onAuthorizationListener {
        void onAuthorizationSuccess(AuthorizationResponse response);

        void onAuthorizationFailed();
    }

    interface onRefreshAuthorizationListener {
        void onRefreshAuthorizationSuccess(AuthorizationResponse response);

        void onRefreshAuthorizationFailed();
    }

    void getAuthorizationToken(onAuthorizationListener listener, AuthorizationParams authorizationParams);

    void getRefeshAuthorizationToken(onRefreshAuthorizationListener listener, AuthorizationParams authorizationParams);

    /**
     * Returns the response rather than calling a listener, so the caller waits for the result
     * instead of being notified later.
     */
    AuthorizationResponse getRefreshAuthorizationTokenForAuthenticator(AuthorizationParams params);
}
