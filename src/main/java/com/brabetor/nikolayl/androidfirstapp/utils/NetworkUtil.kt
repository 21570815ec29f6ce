/*
 * Reports the active network as an integer code: 1 for Wi-Fi, 2 for mobile, 0 otherwise.
 * getConnectivityStatusString maps the TYPE values from getConnectivityStatus back to these
 * constants.
 */
package com.brabetor.nikolayl.androidfirstapp.utils

import android.content.Context
import android.net.ConnectivityManager
import com.brabetor.nikolayl.androidfirstapp.ProstirApplication

object NetworkUtil {
    const val NETWORK_STAUS_WIFI = 1
    const val NETWORK_STATUS_MOBILE = 2
    const val NETWORK_STATUS_NOT_CONNECTED = 0

    /**
     * These vars start equal to the constants, but being mutable, reassigning one changes what
     * both functions return.
     */
    var TYPE_NOT_CONNECTED = NETWORK_STATUS_NOT_CONNECTED
    var TYPE_WIFI = NETWORK_STAUS_WIFI
    var TYPE_MOBILE = NETWORK_STATUS_MOBILE

    fun getConnectivityStatus() : Int {
        var  conn =
            ProstirApplication.instance.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as  ConnectivityManager
        val networkInfo = conn.activeNetworkInfo
        // No active network, or a type other than Wi-Fi or mobile, such as Ethernet, falls through
        // to not connected.
        if (null != networkInfo) {
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI
            }

            if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                return TYPE_MOBILE
            }
        }
        return TYPE_NOT_CONNECTED
    }

    fun getConnectivityStatusString() : Int {
        val conn = getConnectivityStatus()
        var status = NETWORK_STATUS_NOT_CONNECTED
        if (conn == TYPE_WIFI) {
            status = NETWORK_STAUS_WIFI
        } else if (conn == TYPE_MOBILE) {
            status = NETWORK_STATUS_MOBILE
        }
        return status
    }
}
