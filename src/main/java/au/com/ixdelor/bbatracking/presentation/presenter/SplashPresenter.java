/*
 * Splash screen entry point; onCreate starts the authorization that leads to the home screen.
 */
package au.com.ixdelor.bbatracking.presentation.presenter;

public interface SplashPresenter {

    void onCreate();
}
