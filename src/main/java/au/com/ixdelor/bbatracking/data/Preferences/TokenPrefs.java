package au.com.ixdelor.bbatracking.data.Preferences;

import android.content.SharedPreferences;

/**
 * Holds the access and refresh tokens. Both getters return an empty string, never null, when
 * nothing is stored.
 */
public class TokenPrefs {
    private SharedPreferences mPrefs;

    public TokenPrefs(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public void setToken(String token) {
        // apply() updates the in-memory value at once, so a later getToken sees it before the disk
        // write finishes.
        mPrefs.edit().putString("accessToken", token).apply();
    }

    public String getToken() {
        return mPrefs.getString("accessToken", "");
    }

    public String getRefreshToken() {
        return mPrefs.getString("refreshToken", "");
    }

    public void setRefreshToken(String token) {
        mPrefs.edit().putString("refreshToken", token).apply();
    }
}
