/*
 * Creates one Volley queue lazily and under a lock. It uses the application context so that no
 * activity is held.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueueHolder {
    private static RequestQueue queue;

    public static synchronized RequestQueue getInstance(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
