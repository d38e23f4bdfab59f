/*
 * Keeps, in a private SharedPreferences file named by the caller, the wall-clock time in
 * milliseconds at which each record method was last called. Each record method stores
 * System.currentTimeMillis under a fixed key that the matching getter reads back.
 */
package self.criticism.keight.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AdTimeStore {
    private final Context context;
    private final String prefsName;

    public AdTimeStore(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }


    private SharedPreferences.Editor editor() {
        return preferences().edit();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }


    public long getBannerTime() {
        // Returns 0 when nothing was recorded yet, so an elapsed-time check against now sees a
        // very large gap.
        return preferences().getLong("banner", 0L);
    }

    public long getSplashTime() {
        return preferences().getLong("splan", 0L);
    }

    public long getVideoAdTime() {
        return preferences().getLong("VideoAd", 0L);
    }

    /**
     * Any key is accepted, but only the three keys used below are read back by a getter.
     */
    public void saveTime(String name, long time) {
        SharedPreferences.Editor editor = editor();
        editor.putLong(name, time);
        // apply writes to disk in the background, yet a read right after already sees the new
        // value.
        editor.apply();
    }


    public void recordBannerTime() {
        saveTime("banner", System.currentTimeMillis());
    }

    public void recordSplashTime() {
        saveTime("splan", System.currentTimeMillis());
    }

    public void recordVideoAdTime() {
        saveTime("VideoAd", System.currentTimeMillis());
    }


}
