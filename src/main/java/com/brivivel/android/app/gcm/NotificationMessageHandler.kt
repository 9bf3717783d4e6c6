/*
 * Handles pushes whose data holds a "notification" key. It reloads the local notification list,
 * fetches that item through the RPC API, and turns a social story or an announcement into a system
 * notification. Pushes without the key come back Skipped, so the chat handler can try them. Story
 * pushes also send an in-process broadcast with the item id, and their text is built from the
 * fetched model. Announcement text is taken from the push's own "message" value.
 */
package com.brivivel.android.app.gcm

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brivivel.android.app.R
import com.brivivel.android.app.activities.GuideActivity
import com.brivivel.android.app.activities.ModalEventActivity
import com.brivivel.android.app.activities.base.BaseAppActivity
import com.brivivel.android.app.dagger.annotations.ForApplication
import com.brivivel.android.app.fragments.NotificationsFragment
import com.brivivel.android.app.gcm.PushMessageHandler.Companion.DEFAULT_NOTIFICATION_ID
import com.brivivel.android.app.model.notifications.Announcement
import com.brivivel.android.app.model.notifications.SocialStory
import com.brivivel.android.app.providers.datasets.NotificationsProvider
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.brivivel.android.app.utils.AppMetadataHelper
import com.brivivel.android.app.utils.notifications.NotificationsHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NotificationMessageHandler @Inject constructor(
    override val context: Context,
    @ForApplication override val appPreferences: SharedPreferences,
    @ForApplication private val notificationApi: RpcApi,
    private val appMetadataHelper: AppMetadataHelper,
    private val notificationsProvider: NotificationsProvider
) : PushMessageHandler {

    private val broadcastManager = LocalBroadcastManager.getInstance(context)

    private val notificationsHelper = NotificationsHelper(context)

    /**
     * blockingGet blocks the current thread for up to one minute even though this function
     * suspends. A timeout or fetch error becomes Failed, which stops the service's handler loop.
     * Fetched items that are neither stories nor announcements give Skipped.
     */
    override suspend fun process(pushData: Map<String, String>): PushProcessingResult =
        getNotificationId(pushData)?.let { notificationId ->
            notificationsProvider.reload()
            notificationApi.notificationFetch(notificationId)
                .map {
                    when (it) {
                        is SocialStory -> {
                            // Tell local listeners that this notification item was updated
                            sendBroadcast(broadcastManager, notificationId)

                            val message = NotificationsHelper.createStoryMessage(context, it)
                            val storyIntent = createStoryIntent(it)
                            val notification = createNotification(message, "channel_social_story", storyIntent)

                            // The string id becomes the tag while the int id stays 98, so pushes
                            // for "a" and "b" post two notifications, (98, "a") and (98, "b"). A
                            // second push for "a" replaces the first.
                            PushProcessingResult.Processed(DEFAULT_NOTIFICATION_ID, notificationId, notification)
                        }
                        is Announcement -> {
                            // This is null when the push has no "message" key, and the
                            // notification then shows no text.
                            val message = getNotificationMessage(pushData)

                            val postIntent = createAnnouncementIntent()

                            val notification = createNotification(message, "channel_announcement", postIntent)

                            PushProcessingResult.Processed(DEFAULT_NOTIFICATION_ID, notificationId, notification)
                        }
                        else -> PushProcessingResult.Skipped
                    }
                }
                .timeout(1, TimeUnit.MINUTES)
                .onErrorReturn { PushProcessingResult.Failed(it) }
                .blockingGet()
        } ?: PushProcessingResult.Skipped

    /**
     * Receivers inside the app filter on ACTION_NOTIFICATION and read the updated item's id from
     * the ITEM_ID extra.
     */
    private fun sendBroadcast(manager: LocalBroadcastManager, notificationId: String) =
        manager.sendBroadcast(Intent(ACTION_NOTIFICATION).apply { putExtra(ITEM_ID, notificationId) })

    /**
     * Social apps open ModalEventActivity hosting a NotificationsFragment, and other apps open
     * GuideActivity with the app id as its arguments.
     */
    private fun createAnnouncementIntent(): PendingIntent {
        val appId = context.getString(R.string.builder_app_id)

        fun createIntentBasedModal(): Intent {
            return Intent(context, GuideActivity::class.java)
                    .apply {
                        // REORDER_TO_FRONT brings an existing GuideActivity instance forward
                        // instead of stacking a new one.
                        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    }
                    .also {
                        BaseAppActivity.putArgs(it, appId, null)
                    }

        }

        val intent = when {
            appMetadataHelper.isSocial ->
                ModalEventActivity.intent(context, appId, null, NotificationsFragment())
            else -> createIntentBasedModal()
        }

        // FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent with request code 98 and
        // swaps in this intent's extras.
        return PendingIntent.getActivity(context, DEFAULT_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun getNotificationMessage(pushData: Map<String, String>) = pushData["message"]

    private fun getNotificationId(pushData: Map<String, String>) = pushData["notification"]

    private fun createStoryIntent(model: SocialStory): PendingIntent {
        val intent = notificationsHelper.createStoryIntent(model)
        return PendingIntent.getActivity(context, DEFAULT_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Starts from the shared default builder, which sets vibration, lights, the sound preference
     * and auto-cancel. BigTextStyle shows the full message when the notification is expanded.
     */
    private fun createNotification(message: CharSequence?,
                                   channelId: String,
                                   pendingIntent: PendingIntent?): Notification {

        val smallIcon = R.drawable.ic_statusbar_notification

        return createDefaultNotification(channelId).apply {
            setContentTitle(appMetadataHelper.applicationName)
            setContentText(message)
            setSmallIcon(smallIcon)
            setStyle(NotificationCompat.BigTextStyle().bigText(message))
            setContentIntent(pendingIntent)
        }.build()
    }

    companion object {

        /**
         * Local receivers must register for this action to hear about updated notification items.
         */
        const val ACTION_NOTIFICATION = "com.brivivel.LIKE_REPLY_UPDATE"
        const val ITEM_ID = "itemId"

    }

}
