/*
 * Lets callers start, stop, bind and unbind the floating-window service, and ask it to show or
 * close a window. A show or hide request made before the binding completes is held in
 * pendingAction. It runs once onServiceConnected hands over the service. bindToService must
 * therefore be called before show or hide can take effect.
 */
package com.brivivel.android.app.floatingwindow

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.utils.permissions.createOverlayWindowPermissionIntent
import com.brivivel.android.app.utils.permissions.hasOverlayWindowPermission

class FloatingWindowManager(private val context: Context) {

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            // The cast holds only for an in-process bind, where the binder is the service's
            // LocalBinder.
            service = (binder as FloatingWindowService.LocalBinder).service
            pendingAction?.invoke(service!!)
            pendingAction = null
        }

        override fun onServiceDisconnected(className: ComponentName) {
            service = null
        }
    }

    private var service: ManageableFloatingWindowService? = null
    /**
     * Holds at most one queued request. A later show or hide made while unbound replaces the
     * earlier one.
     */
    private var pendingAction: (ManageableFloatingWindowService.() -> Unit)? = null

    // Runs the action now if bound, otherwise keeps it until the service connects
    private fun serviceAction(action: ManageableFloatingWindowService.() -> Unit) {
        service?.let {
            action(it)
        } ?: run {
            pendingAction = action
        }
    }

    fun startService() {
        val startIntent = Intent(context, FloatingWindowService::class.java)
        context.startService(startIntent)
    }

    fun stopService() {
        val startIntent = Intent(context, FloatingWindowService::class.java)
        context.stopService(startIntent)
    }

    fun bindToService() {
        val bindIntent = Intent(context, FloatingWindowService::class.java)
        context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)
    }

    fun unbindFromService() {
        // Unbinding yourself does not trigger onServiceDisconnected, so the reference and any
        // queued request are cleared here.
        pendingAction = null
        service = null
        context.unbindService(connection)
    }

    fun checkPermission(): Boolean {
        return context.hasOverlayWindowPermission()
    }

    fun getAskPermissionIntent(): Intent = context.createOverlayWindowPermissionIntent()

    fun show(streamInfo: LiveStreamInfo, floatingState: FloatingState) {
        // Without overlay permission the request is dropped, not queued.
        if (checkPermission()) {
            serviceAction { createWindow(streamInfo, floatingState) }
        }
    }

    fun hide() {
        serviceAction { closeWindow() }
    }
}
