/*
 * Robolectric tests of NetworkReceiver's broadcast handling. A receiver past its check interval on
 * a connected network stores the current IP and refreshes its monitor. A repeat with the same IP,
 * a broadcast within the interval or a missing network leaves the monitor's address null and
 * stores nothing.
 */
package network

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import com.blankj.utilcode.util.NetworkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SharedPrefs
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class NetworkReceiverTest {
    /** Answers the receiver's (hidden) service name with the real ConnectivityManager. */
    private val context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
        // Returning this keeps the service override in effect if the receiver asks for the
        // application context.
        override fun getApplicationContext(): Context = this
        override fun getSystemService(name: String): Any? =
            if (name == StringDecoder.decode("")) super.getSystemService(CONNECTIVITY_SERVICE) else super.getSystemService(name)
    }
    private val prefs = SharedPrefs(context, StringDecoder.decode(""))
    private val connectivity = Intent(StringDecoder.decode(""))

    /**
     * Setting lastCheckTime to 0 puts the last check far in the past, so the interval check
     * passes.
     */
    private fun receiverPastTheInterval() = NetworkReceiver(context).also { it.lastCheckTime = 0 }

    /**
     * Polls for up to 10 seconds, every 20 ms, idling the main looper so that work posted back to
     * it runs. Returns the stored value, or null.
     */
    private fun awaitStored(): String? {
        val deadline = System.currentTimeMillis() + 10_000
        while (prefs.getString(StringDecoder.decode("")) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return prefs.getString(StringDecoder.decode(""))
    }

    @Test
    fun newIpIsStoredAndRefreshesTheMonitorOnce() {
        val first = receiverPastTheInterval()
        first.onReceive(context, connectivity)
        val ip = NetworkUtils.getIPAddress(true)
        assertEquals(ip, awaitStored())
        assertEquals(ip, first.networkMonitor.ipAddress)

        // The IP is now stored, so a second receiver sees no change and must not refresh its
        // monitor.
        val second = receiverPastTheInterval()
        second.onReceive(context, connectivity)
        // The sleep gives any background work time to finish before the test checks that nothing
        // happened.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(second.networkMonitor.ipAddress)
    }

    @Test
    fun broadcastWithinTheIntervalOrWithNoNetworkDoesNothing() {
        val withinInterval = NetworkReceiver(context)
        withinInterval.onReceive(context, connectivity)
        val noNetwork = receiverPastTheInterval()
        // A null active network on the shadow ConnectivityManager makes the device look offline.
        shadowOf(noNetwork.connectivityManager).setActiveNetworkInfo(null)
        noNetwork.onReceive(context, connectivity)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(prefs.getString(StringDecoder.decode("")))
        assertNull(withinInterval.networkMonitor.ipAddress)
        assertNull(noNetwork.networkMonitor.ipAddress)
    }
}
