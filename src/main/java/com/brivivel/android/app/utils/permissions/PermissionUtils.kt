/*
 * Helpers for Android runtime permissions: one reads a single permission's outcome from a Dexter
 * multi-permission report and picks a callback, one builds the overlay-settings intent, and the
 * rest check grant status for this app's own process.
 */
package com.brivivel.android.app.utils.permissions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings

import com.karumi.dexter.MultiplePermissionsReport

fun MultiplePermissionsReport.checkStatus(
    permission: String,
    onGranted: () -> Unit = {},
    onDenied: () -> Unit = {},
    onDeniedPermanently: () -> Unit = {}
){
    // Granted responses are checked first; if the permission is in neither list, no callback runs.
    grantedPermissionResponses.firstOrNull { it.permissionName == permission }?.let {
        onGranted()
    } ?: deniedPermissionResponses.firstOrNull { it.permissionName == permission }?.let {
        if (it.isPermanentlyDenied) {
            onDeniedPermanently()
        } else {
            onDenied()
        }
    }
}

@SuppressLint("NewApi")
inline fun Context.createOverlayWindowPermissionIntent(): Intent {
    return Intent().apply {
        action = android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION
        data = Uri.parse("package:$packageName")
        // NEW_TASK lets the intent be started from a non-activity context.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
}

@SuppressLint("NewApi")
inline fun Context.hasOverlayWindowPermission(): Boolean {
    // Before API 23 the check short-circuits, so canDrawOverlays (API 23+) is never reached there;
    // hence the NewApi suppression.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)
}

fun Context.hasPermission(permission: String): Boolean{
    // Uses this process's own pid and uid, so the result is about this app.
    return checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
}

fun Context.hasPermissions(permissions: List<String>): Boolean {
    // An empty list yields true.
    return permissions.all { hasPermission(it) }
}
