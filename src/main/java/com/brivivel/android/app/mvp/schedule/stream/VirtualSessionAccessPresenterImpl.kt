/*
 * Drives the waiting and joining screen for a virtual session. It finds the session in the stage
 * config, then uses the current time to choose what to show: a start time, a countdown to the
 * start, a ten-second auto-join countdown, an opened web stream, or an ended session with its
 * recording state. `setSession` must run before `onAttach`, because `onAttach` reads the lateinit
 * ids. All countdowns share one `CountDownTimer` field, and each new timer cancels the one before
 * it. The auto-join cancel flag is carried across recreation by `saveState` and `restoreState`.
 */
package com.brivivel.android.app.mvp.schedule.stream

import android.os.Bundle
import android.os.CountDownTimer

import com.brivivel.android.app.model.config.scheduleFeatures
import com.brivivel.android.app.model.features.guide.allSessions
import com.brivivel.android.app.model.features.items.BrivivelStream
import com.brivivel.android.app.model.features.items.RtmpStream
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.SessionStream
import com.brivivel.android.app.model.features.items.WebStream
import com.brivivel.android.app.model.features.items.endTimeRelativeTo
import com.brivivel.android.app.model.features.items.isFinite
import com.brivivel.android.app.model.features.items.isLimitedInTime
import com.brivivel.android.app.model.features.items.minutesAfterSession
import com.brivivel.android.app.model.features.items.minutesBeforeSession
import com.brivivel.android.app.model.features.items.startTimeRelativeTo
import com.brivivel.android.app.model.features.items.getStream
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.AppConfigsProvider
import com.brivivel.android.app.providers.datasets.AttendeesProvider
import com.brivivel.android.app.providers.datasets.LiveStreamProvider
import com.brivivel.android.app.utils.await

import kotlinx.coroutines.launch

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

import java.util.concurrent.atomic.AtomicBoolean

class VirtualSessionAccessPresenterImpl(
        private val appConfigsProvider: AppConfigsProvider,
        private val liveStreamProvider: LiveStreamProvider,
        private val attendeesProvider: AttendeesProvider
) : BasePresenterKt<VirtualSessionAccessPresenter.View>(),
        VirtualSessionAccessPresenter {

    /**
     * `compareAndSet` in `onCountDown` lets `onSessionOpened` fire once per attach. `onAttach`
     * resets this flag.
     */
    private val sessionOpened = AtomicBoolean()
    /**
     * Once this is true, `isAbleToAutoJoin` returns false. It is set by `cancelAutoJoin`, by the
     * auto-join timer finishing, and by `restoreState`.
     */
    private val autojoinCanceled = AtomicBoolean()
    private var countDownTimer: CountDownTimer? = null
    /**
     * When true, `checkStreamState` skips the plain past-end-time branch, so the session stays
     * open until the stream's after-session window closes.
     */
    private var streamAvailable = false
    private lateinit var sessionId: String
    private lateinit var scheduleId: String
    private var session: Session? = null

    companion object {
        private const val SAVE_PARAM_AUTOJOIN = "autojoin"
        private const val TIME_TO_AUTOJOIN = 10_000L
        private const val ONE_HOUR = 1000 * 60 * 60L
        private const val ONE_MINUTE = 1000 * 60L
        private const val ONE_SECOND = 1000L
    }

    /**
     * If fetching the count fails, the view is shown 0 rather than an error.
     */
    private fun checkAttendeeCount() {
        launch {
            val count = try {
                attendeesProvider.sessionAttendeesCount(sessionId).await()
            } catch (th: Throwable) {
                0
            }
            view?.onSessionAttendees(count)
        }
    }

    /**
     * This is false when auto-join was cancelled or no session is loaded; otherwise the live
     * stream provider decides.
     */
    private fun isAbleToAutoJoin(): Boolean {
        val canceled = autojoinCanceled.get()
        if (canceled) {
            return false
        }
        return session?.let(liveStreamProvider::isAbleToMakeLive) ?: false
    }

    /**
     * The first parameter is the current time. For example, with an end time of 10:00 and
     * `minutesAfterSession` set to 15, this is true only after 10:15, and only for finite streams.
     */
    private fun isAfterStreamEnd(isAfterStreamEnd: LocalDateTime,
                                 sessionEndTime: LocalDateTime,
                                 stream: SessionStream): Boolean {
        return stream.isFinite
                && isAfterStreamEnd.isAfter(sessionEndTime.plusMinutes(stream.minutesAfterSession.toLong()))
    }

    private fun onCountDown(millisUntilFinished: Long, openBeforeMillis: Long) {
        // With `minutesBeforeSession` set to 5, `openBeforeMillis` is 300,000, so the first tick
        // at or under five minutes opens the session.
        if (millisUntilFinished <= openBeforeMillis
                && sessionOpened.compareAndSet(false, true)) {
            view?.onSessionOpened()
        }

        // hand over to the auto-join countdown one tick before it would start
        if (millisUntilFinished <= TIME_TO_AUTOJOIN + ONE_SECOND && isAbleToAutoJoin()) {
            // `startAutoJoinCountDown` cancels the countdown that is calling it, so no more ticks
            // arrive here after the hand-over.
            startAutoJoinCountDown()
        } else {
            // For example, 3,723,000 ms splits into 1 hour, 2 minutes and 3 seconds.
            val hours = (millisUntilFinished / ONE_HOUR).toInt()
            val minute = (millisUntilFinished % ONE_HOUR / ONE_MINUTE).toInt()
            val second = (millisUntilFinished % ONE_MINUTE / ONE_SECOND).toInt()
            view?.onCountDown(hours, minute, second)
        }
    }

    private fun onLimitedTimeSessionFinished(stream: SessionStream) {
        // Only Brivivel and RTMP streams carry recording settings. Any other stream ends with no
        // message.
        val canShowRecording = when (stream) {
            is BrivivelStream -> stream.settings
            is RtmpStream -> stream.settings
            else -> null
        }

        when {
            canShowRecording == null -> {
                view?.onSessionEnded(null)
            }
            canShowRecording.showRecording -> {
                when {
                    // "on-ready" offers the recording at once. "at-time" bounds it by the
                    // configured window. Any other value, or a disabled recording, just ends the
                    // session with the after-session message.
                    canShowRecording.showRecordingAt == "on-ready" -> {
                        view?.onVODReady(canShowRecording.afterSessionMessage)
                    }
                    canShowRecording.showRecordingAt == "at-time" -> {
                        // The "at-time" mode needs both the start and the end of the recording
                        // window to be set.
                        val availableStartTime = canShowRecording.showRecordingStart!!
                        val availableEndTime = canShowRecording.showRecordingEnd!!
                        onRecordingAvailable(availableStartTime,
                                availableEndTime,
                                canShowRecording.afterSessionMessage)
                    }
                    else -> {
                        view?.onSessionEnded(canShowRecording.afterSessionMessage)
                    }
                }
            }
            else -> {
                view?.onSessionEnded(canShowRecording.afterSessionMessage)
            }
        }
    }

    private fun onRecordingAvailable(fromTime: LocalDateTime,
                                     toTime: LocalDateTime,
                                     message: String?) {
        // Before `fromTime` the view gets the upcoming window. Between the two times the recording
        // is ready. After `toTime` the session is shown as ended.
        val now = LocalDateTime.now()
        when {
            fromTime.isAfter(now) -> view?.onVODAvailable(fromTime, toTime, message)
            toTime.isAfter(now) -> view?.onVODReady(message)
            else -> view?.onSessionEnded(message)
        }
    }

    /**
     * This runs when the main countdown expires, and when no time-limited stream applies. A web
     * stream opens directly; any other stream shows join with zero seconds left and loads the
     * attendee count.
     */
    private fun onTimeFinished() {
        val session = session
        val stream = session?.getStream()
        if (stream is WebStream) {
            view?.onSessionOpened()
        } else {
            view?.let {
                it.onSessionJoin(0)
                checkAttendeeCount()
            }
        }
    }

    private fun startAutoJoinCountDown() {
        // Cancelling first keeps only one timer running.
        countDownTimer?.cancel()

        if (isAbleToAutoJoin()) {
            countDownTimer = object : CountDownTimer(TIME_TO_AUTOJOIN, ONE_SECOND) {

                // Marking auto-join as cancelled after it fires stops a later `checkStreamState`
                // from starting it again.
                override fun onFinish() {
                    view?.run {
                        onAutoJoin()
                        autojoinCanceled.set(true)
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Seconds are truncated, so 9,400 ms shows as 9.
                    view?.onSessionJoin((millisUntilFinished / ONE_SECOND).toInt())
                }

            }.also { it.start() }
        } else {
            view?.onSessionJoin(0)
            checkAttendeeCount()
        }
    }

    private fun startCountDown(sessionStartTime: LocalDateTime, stream: SessionStream) {
        val now = LocalDateTime.now()
        // Going through whole seconds drops any fraction of a second from the timer length.
        val millis = Duration.between(now, sessionStartTime).seconds * 1000L
        // For example, 5 minutes gives 300,000 ms.
        val openBeforeMillis = stream.minutesBeforeSession.toLong() * 1000L * 60L

        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millis, ONE_SECOND) {
            override fun onFinish() {
                onTimeFinished()
            }

            override fun onTick(millisUntilFinished: Long) {
                onCountDown(millisUntilFinished, openBeforeMillis)
            }

        }.also {
            it.start()
        }
    }

    /**
     * Stops whatever timer is running and shows the join state at once. Because the flag stays
     * set, auto-join is not offered again.
     */
    override fun cancelAutoJoin() {
        countDownTimer?.cancel()
        autojoinCanceled.set(true)
        view?.onSessionJoin(0)
        checkAttendeeCount()
    }

    override fun checkStreamState() {
        val session = session
        val stream = session?.getStream()
        // Any running timer is cancelled before a new state is chosen, so repeated calls never
        // stack timers.
        countDownTimer?.cancel()
        if (session != null && stream?.isLimitedInTime == true) {
            val now = LocalDateTime.now()
            val timeZone = ZoneId.systemDefault()
            val sessionStartTime = session.startTimeRelativeTo(timeZone)
            val sessionEndTime = session.endTimeRelativeTo(timeZone)
            when {
                // Before the before-session window a start time is shown; the one-second margin
                // sends the last second before that window to the countdown branch.
                now.isBefore(sessionStartTime
                        .minusMinutes(stream.minutesBeforeSession.toLong())
                        .plusSeconds(-1)) -> {
                    view?.onSessionStartAt(sessionStartTime)
                }
                // The end checks come before the started check, so a session past its end never
                // reaches auto-join.
                !streamAvailable && now.isAfter(sessionEndTime) -> {
                    onLimitedTimeSessionFinished(stream)
                }
                isAfterStreamEnd(now, sessionEndTime, stream) -> {
                    onLimitedTimeSessionFinished(stream)
                }
                // Once the start time has passed, a web stream opens directly and any other stream
                // goes to the auto-join countdown.
                now.isAfter(sessionStartTime) -> {
                    if (stream is WebStream) {
                        view?.onSessionOpened()
                    } else {
                        startAutoJoinCountDown()
                    }
                }
                else -> {
                    // This branch is reached only when the current time is inside the
                    // before-session window but not yet at the start.
                    startCountDown(sessionStartTime, stream)
                }
            }
        } else if (view != null) {
            // A missing session, or a stream with no time limit, skips the time checks. Nothing
            // happens while no view is attached.
            onTimeFinished()
        }
    }

    override fun detachView() {
        countDownTimer?.cancel()
        super.detachView()
    }

    override fun onAttach() {
        sessionOpened.set(false)
        // Matches schedule features by `scheduleId`, then searches all their sessions for
        // `sessionId`. This gives null if the config is missing or nothing matches.
        session = appConfigsProvider.appStageConfig
                ?.data()
                ?.scheduleFeatures()
                ?.asSequence()
                ?.filter { it.id() == scheduleId }
                ?.flatMap { it.allSessions() }
                ?.find { it.id() == sessionId }
    }

    override fun restoreState(inState: Bundle) {
        // The flag is stored inverted: 0 means cancelled. A missing key defaults to 1, which means
        // not cancelled.
        autojoinCanceled.set(inState.getInt(SAVE_PARAM_AUTOJOIN, 1) == 0)
    }

    override fun saveState(outState: Bundle) {
        outState.putInt(SAVE_PARAM_AUTOJOIN, if (autojoinCanceled.get()) 0 else 1)
    }

    override fun setSession(scheduleId: String, sessionId: String) {
        this.scheduleId = scheduleId
        this.sessionId = sessionId
    }

    override fun setStreamAvailable(streamAvailable: Boolean) {
        this.streamAvailable = streamAvailable
    }

}
