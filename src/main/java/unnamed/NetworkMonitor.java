/*
 * Each refresh takes a snapshot of connectivity and of the device's IPv4 address. The getters
 * return that snapshot, which is false and null before the first refresh.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkMonitor {
    private final Context context;
    private boolean connected;
    private String ipAddress;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    public void refresh(boolean a, Object b, boolean c, Object d, boolean e, boolean f, Object g, Object h) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        connected = info != null && info.isConnected();
        // The address is read even when the device is disconnected.
        ipAddress = NetworkUtils.getIPAddress(true);
    }

    public boolean isConnected() {
        return connected;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
