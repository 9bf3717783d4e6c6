/*
 * Bound service that owns one FloatingWindow and fills it with a player chosen by the kind of
 * stream in a virtual session. The manager calls createWindow and closeWindow through LocalBinder.
 * createWindow starts a foreground notification on a coroutine and builds the player. Closing
 * tears the window down and stops foreground mode only after that start has finished. Both rely on
 * every coroutine running on one single-thread dispatcher, so foreground start and stop execute in
 * launch order. A screen receiver pauses and resumes the window while it exists.
 */
package com.brivivel.android.app.floatingwindow

import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.os.Binder
import android.os.IBinder
import com.brivivel.android.app.BaseBrivivelApplication
import com.brivivel.android.app.R
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.data.reductor.meta.getStream
import com.brivivel.android.app.floatingwindow.players.HLSFloatingPlayer
import com.brivivel.android.app.floatingwindow.players.SessionPlayerNotificationHelper
import com.brivivel.android.app.floatingwindow.players.WebFloatingPlayer
import com.brivivel.android.app.floatingwindow.players.ZoomFloatingPlayer
import com.brivivel.android.app.model.features.items.BrivivelStream
import com.brivivel.android.app.model.features.items.RtmpStream
import com.brivivel.android.app.model.features.items.WebStream
import com.brivivel.android.app.model.features.items.ZoomStream
import com.brivivel.android.app.providers.datasets.LiveStreamProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class FloatingWindowService : Service(), ManageableFloatingWindowService, CoroutineScope {

    private val job = Job()

    /**
     * With one thread, launched blocks never overlap. The dispatcher is closed in onDestroy after
     * the job is cancelled.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Latest foreground-start coroutine, awaited by stopForegroundAfterStart so that stopping
     * cannot overtake it.
     */
    private var foregroundJob: Job? = null

    /**
     * All launches share one single-thread dispatcher and the same Job for cancellation.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    private lateinit var floatingWindow: FloatingWindow

    private val binder = LocalBinder()

    private lateinit var notificationHelper: SessionPlayerNotificationHelper

    @Inject
    lateinit var liveStreamProvider: LiveStreamProvider

    /**
     * Registered in onCreate and unregistered in onDestroy. Screen on resumes the window and
     * screen off pauses it.
     */
    private val screenStateReceiver: ScreenStateReceiver =
        ScreenStateReceiver(::onScreenStateChanged)

    private fun createPlayer(
        window: FloatingWindow,
        sessionInfo: LiveStreamInfo.VirtualSession,
        floatingState: FloatingState
    ) {
        val stream = sessionInfo.getStream()
        // The stage component is scoped to the app id and this session's event, and injects each
        // player's dependencies before the window receives it.
        val stageComponent = BaseBrivivelApplication
            .getApp(baseContext)
            .getOrCreateAppStageComponent(
                getString(R.string.builder_app_id), sessionInfo.eventId
            )

        // Foreground start is requested before the stream type is checked, so the else branch has
        // to undo it.
        startForeground(sessionInfo)

        when (stream) {
            is WebStream -> {
                val player = WebFloatingPlayer(
                    baseContext, sessionInfo.eventId, sessionInfo.session.id, stream
                )
                stageComponent.inject(player)
                window.create(player, floatingState)
            }
            is ZoomStream -> {
                val player = ZoomFloatingPlayer(
                    baseContext, sessionInfo.eventId
                )
                stageComponent.inject(player)
                window.create(player, floatingState)
            }
            is BrivivelStream -> {
                val player = HLSFloatingPlayer(
                    baseContext, sessionInfo.eventId, sessionInfo.session.id
                )
                stageComponent.inject(player)
                window.create(player, floatingState)
            }
            is RtmpStream -> {
                val player = HLSFloatingPlayer(
                    baseContext, sessionInfo.eventId, sessionInfo.session.id
                )
                stageComponent.inject(player)
                window.create(player, floatingState)
            }
            else -> {
                stopForegroundAfterStart()
            }
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        floatingWindow.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()

        // Injection comes first because liveStreamProvider is used by the window's state callback
        // set up below.
        BaseBrivivelApplication
            .getApp(this)
            .getOrCreateAppStageComponent(
                getString(R.string.builder_app_id),
                null
            )
            .inject(this)

        notificationHelper = SessionPlayerNotificationHelper(this)

        floatingWindow = FloatingWindow(this).apply {
            onFloatingStateUpdated = {
                liveStreamProvider.saveFloatingState(it)
            }
            onClose = {
                closeWindow()
            }
            onFullscreen = { intent ->
                intent?.let { openFullscreenActivity(it) }
            }
        }
        screenStateReceiver.register(this)
    }

    private fun onScreenStateChanged(on: Boolean) {
        if (floatingWindow.isCreated()) {
            if (on) {
                floatingWindow.resume()
            } else {
                floatingWindow.pause()
            }
        }
    }

    private fun openFullscreenActivity(intent: Intent) {
        // The window is closed and foreground mode stopped before the full-screen activity is
        // launched.
        closeWindow()
        startActivity(intent)
    }

    private fun stopForegroundAfterStart() {
        // Captures the current start job at call time, so a start launched after this call is not
        // waited for.
        val pending = foregroundJob
        launch {
            pending?.join()
            stopForeground(true)
        }
    }

    private fun startForeground(liveInfo: LiveStreamInfo.VirtualSession) {
        foregroundJob = launch {
            val notificationId = notificationHelper.getNotificationId(liveInfo)
            // A zero id skips the foreground start, since startForeground rejects 0 as a
            // notification id.
            if (notificationId != 0) {
                val chatNotification = notificationHelper.createNotification(liveInfo)
                startForeground(notificationId, chatNotification)
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the job stops pending coroutines before the dispatcher's thread is closed.
        screenStateReceiver.unregister(this)
        floatingWindow.destroy()
        job.cancel()
        dispatcher.close()
        super.onDestroy()
    }

    override fun closeWindow() {
        floatingWindow.destroy()
        stopForegroundAfterStart()
    }

    override fun createWindow(streamInfo: LiveStreamInfo, floatingState: FloatingState) {
        // A window that already exists is left as it is, and the new stream info and state are
        // ignored.
        if (!floatingWindow.isCreated()) {
            if (streamInfo is LiveStreamInfo.VirtualSession) {
                createPlayer(floatingWindow, streamInfo, floatingState)
            } else {
                // Info that is not a virtual session stops foreground mode directly, without
                // waiting for a pending start.
                stopForeground(true)
            }
        }
    }

    /**
     * Hands in-process clients the service through the interface, which exposes only createWindow
     * and closeWindow.
     */
    inner class LocalBinder : Binder() {
        val service: ManageableFloatingWindowService get() = this@FloatingWindowService
    }
}
