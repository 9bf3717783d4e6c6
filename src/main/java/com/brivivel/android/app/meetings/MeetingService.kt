/*
 * Service that runs one call. onStartCommand reads the meeting params and event id from its intent
 * and injects dependencies from the app-stage component for that event. It then sets itself as the
 * controller's listener and starts the call. The controller calls back through the listener
 * methods to move the service into or out of the foreground, open fullscreen activities, or end
 * the call, which removes the notification and stops the service. Destroying the service also
 * destroys the controller.
 */
package com.brivivel.android.app.meetings

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import com.brivivel.android.app.BaseBrivivelApplication
import com.brivivel.android.app.R
import com.brivivel.android.app.ui.navigation.params.MeetingParams
import javax.inject.Inject

class MeetingService : Service(), MeetingControllerListener {

    @Inject
    lateinit var meetingsController: MeetingsController

    private lateinit var notificationManager: NotificationManager

    override fun onBind(intent: Intent?): Binder? = null

    override fun onCreate() {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val meetingParams: MeetingParams? = intent?.getParcelableExtra(ARG_MEETING_PARAMS)
        val eventId: String? = intent?.getStringExtra(ARG_EVENT_ID)
        // Injection runs before the params are checked, so meetingsController is set even when the
        // service stops at once and onDestroy calls destroy on it.
        BaseBrivivelApplication.getApp(this).getOrCreateAppStageComponent(getString(R.string.builder_app_id), eventId).inject(this)
        // Without meeting params there is no call to run, so the service stops itself.
        meetingParams?.let { onStartCall(it) } ?: stopSelf()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        meetingsController.destroy()
        super.onDestroy()
    }

    private fun onStartCall(meetingParams: MeetingParams) {
        // The listener is attached before startCall so that callbacks raised while the call starts
        // reach this service.
        meetingsController.listener = this
        meetingsController.startCall(meetingParams)
    }

    override fun onCallEnded() {
        stopForeground(true)
        // The same id is used in startForeground, so this removes the call's notification.
        notificationManager.cancel(NOTIFICATION_ID)
        stopSelf()
    }

    override fun onNotificationUpdated(notification: Notification) {}

    override fun onForeground(enable: Boolean, notification: Notification) {
        if (enable) {
            startForeground(NOTIFICATION_ID, notification)
        } else {
            stopForeground(true)
        }
    }

    override fun onEnterFullscreen(intent: Intent) {
        startActivity(intent)
    }


    companion object {
        private const val NOTIFICATION_ID = 910
        const val ARG_MEETING_PARAMS = "meetingParams"
        const val ARG_EVENT_ID = "eventId"
    }
}
