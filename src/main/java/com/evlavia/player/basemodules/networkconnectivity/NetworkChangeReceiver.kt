/*
 * Works out which kind of network is active when a broadcast arrives, and on a connectivity-change
 * broadcast reports it to the rest of the app. The active network is first reduced to an int code
 * (0 none or unknown, 1 wifi, 2 cellular, 3 ethernet). That code is then mapped to a
 * NetworkStatus, which is posted on the default EventBus as a NetworkStatusEvent. When
 * isNetworkAvailable() also holds, the remote ad config is fetched again.
 */
package com.evlavia.player.basemodules.networkconnectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import app.ads.AdRemoteConfig
import org.greenrobot.eventbus.EventBus
import app.extensions.isNetworkAvailable
import events.NetworkStatusEvent

class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // A null context would leave no way to reach ConnectivityManager, so the broadcast is
        // dropped.
        if (context == null) return

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // API 23 and up read the transports of the active network; older releases read the
        // deprecated NetworkInfo type. Both branches produce the same 0–3 code.
        val typenetwork: Int = if (Build.VERSION.SDK_INT >= 23) {
            val network =
                connectivityManager.activeNetwork
            val capabilities =
                network?.let { connectivityManager.getNetworkCapabilities(it) }

            when {
                capabilities == null -> 0
                // Wifi is tested before cellular, so a network that reports both transports counts
                // as wifi.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 3
                else -> 0
            }
        } else {

            @Suppress("DEPRECATION")
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo

            when (activeNetwork?.type) {
                ConnectivityManager.TYPE_MOBILE -> 2
                ConnectivityManager.TYPE_WIFI -> 1
                ConnectivityManager.TYPE_ETHERNET -> 3
                else -> 0
            }

        }

        // Ethernet (3) is reported as NETWORK_STATUS_WIFI, so subscribers only ever see wifi,
        // mobile or not connected.
        val status: NetworkStatus = when (typenetwork) {
            1 -> NetworkStatus.NETWORK_STATUS_WIFI
            2 -> NetworkStatus.NETWORK_STATUS_MOBILE
            3 -> NetworkStatus.NETWORK_STATUS_WIFI
            else -> NetworkStatus.NETWORK_STATUS_NOT_CONNECTED
        }


        // The code is worked out for every intent, but only the connectivity-change action posts
        // it or triggers a fetch.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            EventBus.getDefault().post(NetworkStatusEvent(status))
            if (context.isNetworkAvailable()) {
                AdRemoteConfig.instance.fetchConfig(null)
            }

        }
    }
}
