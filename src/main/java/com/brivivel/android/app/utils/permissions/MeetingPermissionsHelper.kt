/*
 * Requests one meeting permission at a time through Dexter and sends the answer to the camera or
 * microphone callback, chosen by permission name. A permanent denial instead asks the host to open
 * the explanation screen, with parameters for video calls when the camera was denied or for calls
 * when audio was denied. When that screen returns OK, verifyExplainResult reads the granted list
 * and fires the matching callback for each name. A single result can therefore fire both
 * callbacks.
 */
package com.brivivel.android.app.utils.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brivivel.android.app.ui.navigation.params.PermissionsParams
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener

class MeetingPermissionsHelper {
    var onCameraGranted: (() -> Unit)? = null
    var onMicrophoneGranted: (() -> Unit)? = null
    var onExplainPermissions: ((PermissionsParams) -> Unit)? = null

    private fun onPermissionDeniedPermanently(permissionName: String) {
        // Names other than CAMERA and RECORD_AUDIO are ignored, both here and in
        // onPermissionGranted.
        when (permissionName) {
            Manifest.permission.CAMERA -> onExplainPermissions?.invoke(PermissionsParams.forVideoCalls())
            Manifest.permission.RECORD_AUDIO -> onExplainPermissions?.invoke(PermissionsParams.forCalls())
        }
    }

    private fun onPermissionGranted(permissionName: String) {
        when (permissionName) {
            Manifest.permission.CAMERA -> onCameraGranted?.invoke()
            Manifest.permission.RECORD_AUDIO -> onMicrophoneGranted?.invoke()
        }
    }


    fun requestPermission(context: Context, permissionName: String) {
        Dexter
            .withContext(context)
            .withPermission(permissionName)
            .withListener(object : BasePermissionListener() {
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    // A denial that can still be asked again does nothing.
                    if (response.isPermanentlyDenied)
                        onPermissionDeniedPermanently(response.permissionName)
                }

                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    this@MeetingPermissionsHelper.onPermissionGranted(response.permissionName)
                }
            }).check()
    }


    fun verifyExplainResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == ExplainPermissionsFragment.REQUEST_CODE_GRANT_PERMISSIONS_PROMPT) {
            // takeIf yields null for a non-OK result, and the safe calls also stop on missing data
            // or a missing extra. In those cases no callback fires, but the request code still
            // counts as handled.
            data.takeIf { resultCode == Activity.RESULT_OK }
                ?.getStringArrayListExtra(ExplainPermissionsFragment.RESULT_GRANTED_PERMISSIONS)
                ?.forEach(this::onPermissionGranted)
            return true
        }
        return false
    }
}
