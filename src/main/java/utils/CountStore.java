package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the highest question _id after the last update (stored count) and the one before it
 * (previous count); questions above the previous count show as new.
 */
public final class CountStore {
    public static final String PREFS = "CountStore";

    private CountStore() {
    }

    public static int getStoredCount(Context context) {
        return prefs(context).getInt("storedcount", 0);
    }

    public static void setStoredCount(int count, Context context) {
        prefs(context).edit().putInt("storedcount", count).apply();
    }

    public static int getPreviousCount(Context context) {
        return prefs(context).getInt("previouscount", 0);
    }

    public static void setPreviousCount(int count, Context context) {
        prefs(context).edit().putInt("previouscount", count).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
