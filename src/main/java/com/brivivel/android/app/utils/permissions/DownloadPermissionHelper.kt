/*
 * Runs a caller's action on a stored value once writing to external storage is allowed. If the
 * permission is denied permanently, it asks the host to show the explanation screen instead.
 * requestPermission stores the value first. On Android 10 and later it passes the value on at
 * once; on older versions the Dexter check passes it on when the permission is granted. The host
 * forwards activity results to verifyExplainResult, which passes on the stored value when the
 * explanation screen returns OK.
 */
package com.brivivel.android.app.utils.permissions

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Build
import com.brivivel.android.app.ui.navigation.params.PermissionsParams
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener

class DownloadPermissionHelper<T> {
    var onExplainPermission: ((PermissionsParams) -> Unit)? = null
    var onPermissionGranted: ((T) -> Unit)? = null

    /**
     * Kept across the round trip to the explanation screen, and replaced on each requestPermission
     * call.
     */
    private var downloadInfo: T? = null

    private fun onPermissionDeniedPermanently() {
        onExplainPermission?.invoke(PermissionsParams.forDocuments(true))
    }

    private fun onPermissionGranted() {
        // Does nothing if requestPermission has not stored a value yet.
        downloadInfo?.let { onPermissionGranted?.invoke(it) }
    }

    fun requestPermission(context: Context, downloadInfo: T) {
        this.downloadInfo = downloadInfo
        // From Q onward the storage write permission is not requested at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onPermissionGranted()
            return
        }
        Dexter
            .withContext(context)
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : BasePermissionListener() {
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    // A denial that can still be asked again does nothing.
                    if (response.isPermanentlyDenied)
                        onPermissionDeniedPermanently()
                }

                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    this@DownloadPermissionHelper.onPermissionGranted()
                }
            }).check()
    }

    fun verifyExplainResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == ExplainPermissionsFragment.REQUEST_CODE_GRANT_PERMISSIONS_PROMPT) {
            if (resultCode == RESULT_OK) {
                onPermissionGranted()
            }
            // Returns true for this request code even when the result is not OK, so the caller
            // treats it as handled.
            return true
        }
        return false
    }

}
