/*
 * Private string preferences stored under one file name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    private final SharedPreferences preferences;

    public SharedPrefs(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Returns null when the key was never stored.
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }
}
