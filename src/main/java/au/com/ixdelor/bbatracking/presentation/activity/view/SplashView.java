/*
 * Callbacks a splash screen implements to check connectivity, report failures and move on to the
 * home screen.
 */
package au.com.ixdelor.bbatracking.presentation.activity.view;

public interface SplashView {
    boolean checkForInternetConnection();

    void showNoInternetConnectionAlert();

    void showSystemDownError();

    void goToHomeScreen();
}
