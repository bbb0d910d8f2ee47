/*
 * Thin static wrappers over android.util.Log. Debug, info and banner lines use the caller's tag,
 * and errors use a fixed one.
 */
package unnamed;

import android.util.Log;

public class Logger {
    private static final String TAG = "unnamed";

    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logMessage(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logBanner(String tag, String msg) {
        Log.i(tag, "==== " + msg + " ====");
    }
}
