/*
 * Receives Firebase Cloud Messaging pushes and passes each payload's data map through the injected
 * handlers in a fixed order, posting every notification a handler produces. onCreate must inject
 * the fields before any callback uses them, and the lazy handler sequence reads those fields, so
 * it is built only on first use after injection. A refreshed token is re-registered with the
 * backend through the RPC API.
 */
package com.brivivel.android.app.gcm

import android.app.NotificationManager
import android.content.Context
import com.brivivel.android.app.BaseBrivivelApplication
import com.brivivel.android.app.R
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class FcmIntentService : FirebaseMessagingService() {

    @Inject 
    lateinit var rpcApi: RpcApi

    @Inject
    lateinit var notificationHandler: NotificationMessageHandler

    @Inject
    lateinit var chatMessageHandler: ChatMessageHandler

    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Handlers run in this order: the notification handler first, then the chat handler.
     */
    private val pushHandlers: Sequence<PushMessageHandler> by lazy {
        sequenceOf(
            notificationHandler,
            chatMessageHandler
        )
    }

    /**
     * Processed posts its notification and moves on to the next handler, so both handlers can post
     * for one push. Skipped just moves on. Failed and Ignored return at once, so later handlers
     * never see that push.
     */
    private suspend fun processPush(remoteMessage: RemoteMessage) {
        for (pushHandler in pushHandlers) {
            val result = pushHandler.process(remoteMessage.data)
            when (result) {
                is PushProcessingResult.Processed -> {
                    Timber.d("FCM message from %s processed %s", remoteMessage.from, result)
                    showNotification(result)
                }

                is PushProcessingResult.Skipped -> Unit

                is PushProcessingResult.Failed -> {
                    Timber.d("FCM message from %s failed %s", remoteMessage.from, result)
                    return
                }

                is PushProcessingResult.Ignored -> return
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        BaseBrivivelApplication.getApp(this)
            .getOrCreateAppStageComponent(getString(R.string.builder_app_id), null)
            .inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("FCM message from %s received %s", remoteMessage.from, remoteMessage.data)
        // runBlocking holds the calling thread until every handler has finished, so all work
        // completes before this callback returns.
        runBlocking { processPush(remoteMessage) }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.i("FCM Token had been refreshed")
        GcmUtils.fetchAndRegisterFCM(applicationContext, rpcApi)
    }

    private fun showNotification(message: PushProcessingResult.Processed) {
        // Tag and id together name the posted notification, and a later post with the same pair
        // replaces it.
        notificationManager.notify(message.notificationTag, message.notificationId, message.notification)
    }

}
