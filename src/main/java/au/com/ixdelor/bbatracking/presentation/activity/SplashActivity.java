/*
 * Entry screen: onCreate builds a SplashPresenterImpl over token storage and hands control to it.
 * The presenter can then drive the screen through the SplashView methods here: a connectivity
 * check, two error dialogs, and the move to HomeActivity.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import au.com.ixdelor.bbatracking.R;
import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.presentation.activity.view.SplashView;
import au.com.ixdelor.bbatracking.presentation.presenter.SplashPresenter;
import au.com.ixdelor.bbatracking.presentation.presenter.SplashPresenterImpl;
import au.com.ixdelor.bbatracking.presentation.util.AlertUtil;
import au.com.ixdelor.bbatracking.util.NetworkUtils;
import au.com.ixdelor.bbatracking.util.strings.PrefKeys;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;

public class SplashActivity extends AppCompatActivity implements SplashView {
    private SplashPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Crash reporting is started before the presenter is created, so failures in the startup
        // logic below can be reported.
        AppCenter.start(getApplication(), "<APP_CENTER_APP_SECRET>", Crashes.class);

        // Token storage reads the app's private preferences file named by PrefKeys.bba, the same
        // file the watchlist screen opens.
        SharedPreferences preferences = getSharedPreferences(PrefKeys.bba, MODE_PRIVATE);
        TokenPrefs tokenPrefs = new TokenPrefs(preferences);
        mPresenter = new SplashPresenterImpl(this, tokenPrefs);
        mPresenter.onCreate();
    }

    @Override
    public void goToHomeScreen() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the splash screen from the back stack, so pressing back on the home
        // screen does not return here.
        finish();
    }

    @Override
    public void showSystemDownError() {
        AlertUtil.showDialogWithMessage(this, getString(R.string.error_internal_server));
    }

    @Override
    public void showNoInternetConnectionAlert() {
        AlertUtil.showDialogWithMessage(this, getString(R.string.error_no_internet));
    }

    @Override
    public boolean checkForInternetConnection() {
        return NetworkUtils.isNetworkAvailable(this);
    }
}
