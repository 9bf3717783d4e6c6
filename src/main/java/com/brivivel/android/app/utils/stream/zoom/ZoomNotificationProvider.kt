/*
 * Supplies the Zoom notification helper with a channel, default resources, a tap intent, and hooks
 * to update or remove the ongoing player notification. The tap intent and the notification content
 * both read the current live stream state from the cursor and use it only when it is a
 * VirtualSession. Posting and cancelling both go through one SessionPlayerNotificationHelper under
 * the fixed id 4, so each update replaces the same notification and removal clears it.
 */
package com.brivivel.android.app.utils.stream.zoom

import android.content.Context
import android.content.Intent
import com.brivivel.android.app.R
import com.brivivel.android.app.activities.FullScreenActivity
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.data.reductor.meta.LiveStreamState
import com.brivivel.android.app.floatingwindow.players.SessionPlayerNotificationHelper
import com.brivivel.android.app.fragments.schedule.stream.ZoomFullscreenPlayerFragment
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat
import com.brivivel.android.app.ui.navigation.params.StreamPlayerParams
import com.brivivel.zoom.ZoomNotificationHelper
import com.yheriatovych.reductor.Cursor

/**
 *  Provider of Zoom notifications and builds notifications to control video player
 */
class ZoomNotificationProvider(
    private val context: Context,
    private val liveStreamCursor: Cursor<LiveStreamState>
) : ZoomNotificationHelper.Provider {

    /**
     * Created once per provider and shared by updateNotification and removeNotification, so both
     * act on the same notification id.
     */
    private val sessionNotificationHelper: SessionPlayerNotificationHelper =
        SessionPlayerNotificationHelper(context)

    override val channelId =
        "channel_video"

    override val defaultTitleId = R.string.app_name

    override val defaultDescriptionId = R.string.session

    override val defaultSmallIconId = R.drawable.ic_statusbar_notification

    override val defaultIconId = R.mipmap.ic_launcher

    /**
     * Opens FullScreenActivity hosting ZoomFullscreenPlayerFragment. The event id is null when the
     * current stream is not a virtual session.
     */
    override fun createIntent(): Intent =
        FullScreenActivity.intent(
            context,
            context.getString(R.string.builder_app_id),
            (liveStreamCursor.state.streamInfo as? LiveStreamInfo.VirtualSession)?.eventId,
            ContentSwitcherCompat.asFragment(
                StreamPlayerParams(),
                ZoomFullscreenPlayerFragment::class.java
            )
        ).apply {
            // NEW_TASK is required when starting an activity from a non-activity context.
            // SINGLE_TOP with CLEAR_TOP brings back an existing instance instead of stacking
            // another player screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }


    override fun removeNotification() {
        // 4 is the id of the Zoom player notification
        sessionNotificationHelper.cancelNotification(4)
    }

    /**
     * When the state is not a VirtualSession nothing is posted, so any notification already shown
     * stays unchanged.
     */
    override fun updateNotification() {
        (liveStreamCursor.state.streamInfo as? LiveStreamInfo.VirtualSession)?.let {
            sessionNotificationHelper.updateNotification(
                4,
                sessionNotificationHelper.createNotification(it)
            )
        }
    }
}
