/*
 * Reads and writes single boolean flags in the app's default SharedPreferences, keyed by string; a
 * key never written reads as false.
 */
package who.are.you.UFC.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {
    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // commit blocks until the write reaches storage and returns whether it succeeded; that
        // result is not checked here.
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
