/*
 * When the package is replaced, deletes the cached app_config_*.json files from the app's files
 * directory; any other broadcast is ignored.
 */
package com.brivivel.android.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.io.File

import timber.log.Timber

class AppUpdateReceiver : BroadcastReceiver() {

    private fun invalidateEventsCache(context: Context) {
        context.filesDir?.also { fileDir ->
            fileDir.listFiles { f: File ->
                f.name.startsWith("app_config_") && f.name.endsWith(".json")
            }?.also {
                for (folder in it) {
                    Timber.d(String.format("Removing %s", folder.name))
                    // A failed delete is only logged as a warning, so the loop still tries the
                    // remaining matching files.
                    if (folder.delete().not()) {
                        Timber.w("${folder.name} cannot be removed")
                    }
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_MY_PACKAGE_REPLACED == intent.action) {
            Timber.i("Application had been reinstalled/updated. Invalidating cache files...")
            invalidateEventsCache(context)
        }
    }
}
