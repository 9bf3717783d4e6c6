/*
 * Builds, posts and removes the status-bar notification for a live virtual session.
 * createNotification puts together a title, a text line and a round large icon. When the session's
 * first video item has a known stream type, it also adds a tap intent that reopens that stream's
 * fullscreen player. getNotificationId runs the same first-item type check to pick the id, and
 * updateNotification and cancelNotification must both be given that id. On Android O and later,
 * registerNotificationChannel must run before posting, because the builder always uses
 * VIDEO_CHANNEL.
 */
package com.brivivel.android.app.floatingwindow.players

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import com.brivivel.android.app.R
import com.brivivel.android.app.activities.FullScreenActivity
import com.brivivel.android.app.activities.FullscreenOrientationControlActivity
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.fragments.schedule.stream.HLSFullscreenPlayerFragment
import com.brivivel.android.app.fragments.schedule.stream.WebFullscreenPlayerFragment
import com.brivivel.android.app.fragments.schedule.stream.ZoomFullscreenPlayerFragment
import com.brivivel.android.app.model.features.items.BrivivelStream
import com.brivivel.android.app.model.features.items.RtmpStream
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.WebStream
import com.brivivel.android.app.model.features.items.ZoomStream
import com.brivivel.android.app.transformation.CropSquareTransformation
import com.brivivel.android.app.transformation.RoundedTransformation
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat
import com.brivivel.android.app.ui.navigation.params.StreamPlayerParams
import com.brivivel.android.app.utils.AppMetadataHelper
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe
import timber.log.Timber
import java.io.IOException

class SessionPlayerNotificationHelper(
        private val context: Context
) {
    private val metadataHelper: AppMetadataHelper = AppMetadataHelper(context)
    private val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Large-icon edge length in pixels. createIcon uses it as the resize target and passes half of
     * it to RoundedTransformation; for example, 128 px gives 64.
     */
    private val notificationIconSize: Int = context
            .resources
            .getDimensionPixelOffset(android.R.dimen.notification_large_icon_width)

    /**
     * Crops the event icon square, rounds it and resizes it. creator.get() is a blocking load, so
     * this should not run on the main thread. If the URL is blank or missing, or the load throws
     * IOException, the application icon is used instead.
     */
    private fun createIcon(info: LiveStreamInfo.VirtualSession?): Bitmap? {
        var icon: Bitmap? = null
        try {
            val creator = PicassoProvider.get()
                    .loadSafe(info?.eventIconUrl?.takeIf { it.isNotBlank() })
            creator.transform(CropSquareTransformation())
            creator.transform(RoundedTransformation(notificationIconSize / 2, 0))
            creator.resize(notificationIconSize, notificationIconSize)
            icon = creator.get()
        } catch (e: IOException) {
            Timber.w(e, "Unable to load icon")
        }

        // Reached when the load threw an exception or gave no bitmap.
        if (icon == null) {
            icon = Utils.drawableToBitmap(metadataHelper.getApplicationIconDrawable())
        }
        return icon
    }

    /**
     * Chooses the player screen from the first video item. BrivivelStream and RtmpStream both open
     * the HLS fragment, and ZoomStream opens the Zoom fragment, all inside FullScreenActivity.
     * WebStream uses FullscreenOrientationControlActivity instead. Any other type, or an empty or
     * null item list, returns null.
     */
    private fun createIntent(liveInfo: LiveStreamInfo.VirtualSession): Intent? {
        val id = context.getString(R.string.builder_app_id)
        val builderId = liveInfo.eventId
        var intentToSession: Intent? = null
        // ifEmpty turns an empty list into null, so get(0) is never called on an empty list.
        val list = liveInfo.session.video()?.items?.ifEmpty { null }?.get(0)
        if (list is BrivivelStream) {
            intentToSession = FullScreenActivity.intent(
                    context,
                    id,
                    builderId,
                    ContentSwitcherCompat.asFragment(
                            StreamPlayerParams(),
                            HLSFullscreenPlayerFragment::class.java
                    )
            )
            // NEW_TASK allows the activity to be started from outside an activity. CLEAR_TOP
            // together with SINGLE_TOP reuses an existing instance in the task and removes the
            // activities above it, so no second copy is stacked.
            intentToSession.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        } else if (list is RtmpStream) {
            intentToSession = FullScreenActivity.intent(
                    context,
                    id,
                    builderId,
                    ContentSwitcherCompat.asFragment(
                            StreamPlayerParams(),
                            HLSFullscreenPlayerFragment::class.java
                    )
            )
            intentToSession.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        } else if (list is ZoomStream) {
            intentToSession = FullScreenActivity.intent(
                    context,
                    id,
                    builderId,
                    ContentSwitcherCompat.asFragment(
                            StreamPlayerParams(),
                            ZoomFullscreenPlayerFragment::class.java
                    )
            )
            intentToSession.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        } else if (list is WebStream) {
            intentToSession = FullscreenOrientationControlActivity.intent(
                    context,
                    id,
                    builderId,
                    ContentSwitcherCompat.asFragment(
                            StreamPlayerParams(),
                            WebFullscreenPlayerFragment::class.java
                    )
            )
            intentToSession.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        return intentToSession
    }

    /**
     * Fills the R.string.started pattern with the session title. The generic session label is used
     * when the session or its title is null.
     */
    private fun getNotificationContent(session: Session?): CharSequence {
        return context.getString(
                R.string.started,
                session?.title ?: context.getString(R.string.session)
        )
    }

    /**
     * Uses the event name when liveInfo has one, and the application name otherwise.
     */
    private fun getNotificationTitle(info: LiveStreamInfo.VirtualSession?): CharSequence {
        return info?.eventName ?: metadataHelper.applicationName
    }

    fun cancelNotification(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    /**
     * Always returns a notification. setDefaults(0) turns off the default sound, vibration and
     * lights. With a null liveInfo, or an unrecognised stream type, the notification has no tap
     * action.
     */
    fun createNotification(liveInfo: LiveStreamInfo.VirtualSession?): Notification {
        val builder = NotificationCompat.Builder(context, VIDEO_CHANNEL)
        builder.setDefaults(0)
        builder.setContentTitle(getNotificationTitle(liveInfo))
        builder.setContentText(getNotificationContent(liveInfo?.session))
        builder.setLargeIcon(createIcon(liveInfo))
        builder.setSmallIcon(R.drawable.ic_statusbar_notification)

        if (liveInfo != null) {
            val intent = createIntent(liveInfo)
            if (intent != null) {
                // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent
                // and replace its extras, so a tap opens whichever session was set last.
                builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT))
            }
        }
        return builder.build()
    }

    /**
     * Id follows the first video item's stream type, so one notification per kind is kept and a
     * repeat notify replaces it. Empty, null or unknown kinds give 0; BrivivelStream and
     * RtmpStream share 901.
     */
    fun getNotificationId(liveInfo: LiveStreamInfo.VirtualSession?): Int {
        var notificationId = 0
        val list = liveInfo?.session?.video()?.items?.ifEmpty { null }?.get(0)
        if (list is WebStream) {
            notificationId = WEB_NOTIFICATION_ID
        } else if (list is ZoomStream) {
            notificationId = ZOOM_NOTIFICATION_ID
        } else if (list is BrivivelStream || list is RtmpStream) {
            notificationId = BRIVIVEL_NOTIFICATION_ID
        }
        return notificationId
    }

    /**
     * Posting with an id that is already showing replaces that notification in place.
     */
    fun updateNotification(notificationId: Int, notification: Notification) {
        notificationManager.notify(notificationId, notification)
    }

    companion object {
        const val VIDEO_CHANNEL = "channel_video"
        /**
         * Fixed ids returned by getNotificationId. Two sessions of the same stream kind share one
         * id, so only one of them is shown at a time.
         */
        const val WEB_NOTIFICATION_ID = 900
        const val BRIVIVEL_NOTIFICATION_ID = 901
        const val ZOOM_NOTIFICATION_ID = 4

        @JvmStatic
        fun registerNotificationChannel(context: Context) {
            // Notification channels exist only on API 26 and later. On earlier versions,
            // NotificationCompat ignores the channel id given to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = context.getString(R.string.notification_channel_session_video)
                // Low importance posts without sound, and vibration is switched off as well.
                // Calling this again with the same id is allowed and does not reset the user's
                // changes to the channel.
                val notificationChannel =
                        NotificationChannel(VIDEO_CHANNEL, name, NotificationManager.IMPORTANCE_LOW)

                notificationChannel.enableVibration(false)

                val manager = context.getSystemService(
                        Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                manager.createNotificationChannel(notificationChannel)
            }
        }
    }
}
