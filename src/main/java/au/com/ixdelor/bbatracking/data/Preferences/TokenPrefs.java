/*
 * Stores the access token and refresh token in the given SharedPreferences under PrefKeys entries.
 * Getters return an empty string when nothing is stored, and setters save with apply(), which
 * writes to disk asynchronously.
 */
package au.com.ixdelor.bbatracking.data.Preferences;

import android.content.SharedPreferences;

import au.com.ixdelor.bbatracking.util.strings.PrefKeys;

public class TokenPrefs {
    private SharedPreferences mPrefs;

    public TokenPrefs(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public void setToken(String token) {
        mPrefs.edit().putString(PrefKeys.accessToken, token).apply();
    }

    public String getToken() {
        return mPrefs.getString(PrefKeys.accessToken, "");
    }

    public String getRefreshToken() {
        return mPrefs.getString(PrefKeys.refreshToken, "");
    }

    public void setRefreshToken(String token) {
        mPrefs.edit().putString(PrefKeys.refreshToken, token).apply();
    }
}
