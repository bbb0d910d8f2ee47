/*
 * Watches broadcasts for one action and, when the active network is available, looks up the device
 * IP address at most once per 30-second window. The lookup runs asynchronously. Its callback
 * compares the new address with the one stored in SharedPrefs, and when the address is new or has
 * changed it stores it and calls refresh on a lazily created NetworkMonitor. When no network is
 * available, the receiver only writes a log entry.
 */
package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import android.net.ConnectivityManager
import unnamed.Logger
import unnamed.NetworkMonitor
import unnamed.SharedPrefs
import unnamed.StringDecoder

class NetworkReceiver(context: Context) : BroadcastReceiver() {
    val appContext: Context = context
    var connectivityManager: ConnectivityManager = appContext.applicationContext
        .getSystemService(StringDecoder.decode("")) as ConnectivityManager
    /**
     * The monitor is built from the application context the first time handleIpAddress needs it.
     */
    val networkMonitor by lazy {
        NetworkMonitor(appContext)
    }
    /**
     * Because this starts at construction time, available-network broadcasts in the first 30
     * seconds after creating the receiver are also skipped.
     */
    var lastCheckTime = System.currentTimeMillis()
    /**
     * The interval is 30,000 ms, or 30 seconds, measured from the last broadcast that started a
     * lookup.
     */
    val minIntervalMillis = 30000

    override fun onReceive(context: Context?, intent: Intent) {
        // The analytics helper sees every broadcast, before the action is filtered.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent.action != null
            && intent.action == StringDecoder.decode("")
        ) {
            // 使用ConnectivityManager检查网络状态
            val networkInfo = connectivityManager.activeNetworkInfo
            // activeNetworkInfo is null when there is no default network, so both a null value and
            // an unavailable network take the log branch.
            if (networkInfo != null && networkInfo.isAvailable) {
                // 检查是否达到了最小检查时间间隔
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastCheckTime < minIntervalMillis) {
                    return
                }
                // 异步获取IP地址
                NetworkUtils.getIPAddressAsync(true) { ipAddress ->
                    handleIpAddress(context, this, ipAddress)
                }
                // 更新检查时间
                lastCheckTime = currentTime
            } else {
                Logger.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        }
    }

    companion object {
        /**
         * The function is private to the companion, so only onReceive's callback reaches it.
         */
        private fun handleIpAddress(
            context: Context?,
            receiver: NetworkReceiver,
            ipAddress: String?
        ) {
            val logMessage =
                StringDecoder.decode("") + ipAddress
            Logger.log(StringDecoder.decode(""), logMessage)
            val sharedPrefs: SharedPrefs = SharedPrefs(
                context,
                StringDecoder.decode("")
            )
            val oldIpAddress =
                sharedPrefs.getString(StringDecoder.decode("")) // 获取之前存储的IP地址
            // A refresh happens when nothing is stored, or when the new address is non-empty and
            // differs. For example, stored A and new B refreshes, stored A and new empty does not,
            // and stored empty refreshes even if the new address is null.
            if (TextUtils.isEmpty(oldIpAddress) || (!TextUtils.isEmpty(ipAddress) && oldIpAddress != ipAddress)) {
                // 本地IP地址为空或者IP地址有变化，更新本地存储的IP地址并刷新
                val logMessage =
                    StringDecoder.decode("") + ipAddress
                Logger.log(StringDecoder.decode(""), logMessage)
                sharedPrefs.putString(
                    StringDecoder.decode(""),
                    ipAddress
                )
                // This is the only place the lazy monitor is used, so it is first created here.
                receiver.networkMonitor.refresh(
                    false,
                    null,
                    true,
                    null,
                    false,
                    false,
                    null,
                    null
                )
            }
        }
    }
}
