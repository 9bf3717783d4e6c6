package com.brivivel.zoom

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import us.zoom.sdk.MeetingStatus
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The app's Zoom wrapper initialises the SDK with a token, joins a meeting from its link, sees the state
 * reach 'in meeting', and leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZoomHelperJoinTest {
    private val provider = object : ZoomNotificationHelper.Provider {
        override val defaultTitleId = 0
        override val defaultDescriptionId = 0
        override val defaultIconId = 0
        override val defaultSmallIconId = 0
        override val channelId = "meeting"
        override fun createIntent() = Intent()
        override fun updateNotification() {}
        override fun removeNotification() {}
    }

    /**
     * Runs the main looper until [done] holds (the SDK's state reaches it through other threads too), 5 s at most,
     * then a second more, so that an update arriving out of order would show in the state asserted.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < end)
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun initialiseJoinAndLeave() {
        val context = RuntimeEnvironment.getApplication()
        // a device with OpenGL ES 2 (the SDK's floor)
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        ZoomHelper.initialize(context, provider) { "jwt-token" }
        settle { ZoomHelper.stateChannel.value.isSDKInitialized }
        assertTrue(ZoomHelper.stateChannel.value.isSDKInitialized)

        val meeting = ZoomMeeting.create("7", "https://zoom.example/j/123456789", true)
        ZoomHelper.join(meeting)
        settle { ZoomHelper.stateChannel.value.meetingState is ZoomMeetingState.InMeeting }
        val joined = ZoomHelper.stateChannel.value
        assertEquals(meeting, joined.meeting)
        assertTrue(joined.meetingState is ZoomMeetingState.InMeeting)

        ZoomHelper.leaveMeeting()
        settle { ZoomHelper.stateChannel.value.meetingState == ZoomMeetingState.Idle }
        assertEquals(ZoomMeetingState.Idle, ZoomHelper.stateChannel.value.meetingState)
    }

    /** A room change that arrives while a status update waits for the notification is kept in the state. */
    @Test
    fun roomChangeDuringAStatusUpdateIsKept() {
        val context = RuntimeEnvironment.getApplication()
        val notifying = CountDownLatch(1)
        val release = CountDownLatch(1)
        val notified = CountDownLatch(1)
        ZoomHelper.notificationHelper = ZoomNotificationHelper(context, object : ZoomNotificationHelper.Provider by provider {
            override fun updateNotification() {
                notifying.countDown()
                release.await(5, TimeUnit.SECONDS)
                notified.countDown()
            }
        })
        try {
            val states = ConflatedBroadcastChannel(ZoomState())
            val manager = ZoomStateManager(states, ConflatedBroadcastChannel(ZoomMeetingEvent.None),
                ConflatedBroadcastChannel(ZoomHelperError.None))
            manager.onStatus(MeetingStatus.MEETING_STATUS_CONNECTING)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(notifying.await(5, TimeUnit.SECONDS))
            manager.onRoom(ZoomRoom.Breakout(MeetingBreakoutState.IN_ROOM, "r"))
            shadowOf(Looper.getMainLooper()).idle()
            release.countDown()
            settle { notified.count == 0L }
            assertEquals(ZoomMeetingState.Connecting, states.value.meetingState)
            assertEquals(ZoomRoom.Breakout(MeetingBreakoutState.IN_ROOM, "r"), states.value.room)
        } finally {
            release.countDown()
            ZoomHelper.notificationHelper = ZoomNotificationHelper(context, provider)
        }
    }
}
