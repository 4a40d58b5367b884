package utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static final String PREFS = "settings";
    public final SharedPreferences prefs;

    public PrefsHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Nothing sets this flag, so a notification tap fetches new questions unless it is stored false. */
    public boolean isAdsEnabled() {
        return prefs.getBoolean("ads_enabled", true);
    }
}
