/*
 * Tracks connectivity in the default SharedPreferences under KEY_IS_ONLINE and exposes it as an
 * Observable. The receiver and the first step of networkStateUpdates both write the result of
 * isOnline into that key. Later emissions come from changes to the key, and each one calls
 * isOnline again instead of reading the stored flag.
 */
package com.brivivel.android.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

import com.brivivel.android.app.utils.rx.RxSharedPreferences
import com.brivivel.android.app.utils.rx.RxUtils

import androidx.preference.PreferenceManager

import io.reactivex.rxjava3.core.Observable

class NetworkChangeReceiver : BroadcastReceiver() {

    companion object {

        const val KEY_IS_ONLINE = "NetworkChangeReceiver.KEY_IS_ONLINE"

        @JvmStatic
        fun networkStateUpdates(context: Context): Observable<Boolean> {
            val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val updater = RxUtils.async { isOnline(context) }
                .doOnNext { updateState(pref, it) }
            // concat subscribes to the preference stream only after updater completes, so the
            // first value comes from the initial check.
            return Observable.concat(
                updater,
                RxSharedPreferences.getSharedPrefUpdateObservable(pref, KEY_IS_ONLINE)
                    .map { isOnline(context) })
        }

        private fun updateState(pref: SharedPreferences, state: Boolean) {
            val kv = pref.edit()
            kv.putBoolean(KEY_IS_ONLINE, state)
            // apply updates the in-memory value at once and writes it to disk in the background.
            kv.apply()
        }

        fun isOnline(context: Context): Boolean {
            val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 29, online means an active network whose capabilities include Wi-Fi,
            // cellular or Ethernet transport; no active network or null capabilities gives false.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities: NetworkCapabilities? =
                    cm.getNetworkCapabilities(cm.activeNetwork ?: return false)
                capabilities?.let {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                // On older releases this uses NetworkInfo, where a network that is still
                // connecting already counts as online.
                activeNetwork?.isConnectedOrConnecting ?: false
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        updateState(pref, isOnline(context))
    }


}
