/*
 * Keeps a watch list of strings as one SharedPreferences value, converted to and from a list by
 * StringListConverter. Each change reads the whole list, edits it in memory and writes the whole
 * list back, so adding refuses duplicates and removing reports whether the item was present.
 */
package au.com.ixdelor.bbatracking.data.Preferences;

import android.content.SharedPreferences;

import au.com.ixdelor.bbatracking.data.utils.StringListConverter;
import au.com.ixdelor.bbatracking.util.strings.PrefKeys;

import java.util.ArrayList;
import java.util.List;

public class WatchlistPrefs {

    private SharedPreferences mPrefs;

    public WatchlistPrefs(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public boolean addToWatchList(String item){
        List<String> watchList = getWatchList();
        // With an empty list a fresh list is built holding just the item; either way the saved
        // list gains one entry and true is returned.
        if(watchList.isEmpty()){
            watchList = new ArrayList<>();
            watchList.add(item);
            setWatchlist(watchList);
            return true;
        } else if (watchList.contains(item)){
            return false;
        } else {
            watchList.add(item);
            setWatchlist(watchList);
            return true;
        }
    }

    public boolean isOnWatchlist(String item){
        List<String> watchList = getWatchList();
        return watchList.contains(item);
    }

    public boolean removeFromWatchList(String item){
        List<String> watchList = getWatchList();
        if (watchList.isEmpty()){
            return false;
        } else {
            // List.remove(Object) drops only the first equal entry and returns false if there is
            // none; the list is written back in both cases.
            boolean result = watchList.remove(item);
            setWatchlist(watchList);
            return result;
        }
    }

    private void setWatchlist(List<String> watchList){
        mPrefs.edit().putString(PrefKeys.watchList, StringListConverter.convertStringListToString(watchList)).apply();
    }

    public List<String> getWatchList(){
        String watchList = mPrefs.getString(PrefKeys.watchList, "");
        // An empty or absent stored value skips the converter and yields a new mutable empty list.
        if(watchList.isEmpty()){
            return new ArrayList<>();
        }
        return StringListConverter.convertStringToList(watchList);
    }
}
