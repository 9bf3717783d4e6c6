/*
 * Holds the current Zoom view mode (speaker, slides or gallery) and keeps the view in step with
 * live meeting updates. Attaching and choosing a mode both go through onModeChanged, which cancels
 * the running jobs, stores and announces the mode, then starts that mode's job over the in-meeting
 * flow. restoreMode only sets the field, so a restored mode takes effect at the next onAttach;
 * saveMode writes it back under the same key. chooseMode and updateUserGallery read a one-off
 * snapshot of the meeting instead of the flow.
 */
package com.brivivel.android.app.mvp.schedule.stream

import android.os.Bundle

import kotlinx.coroutines.flow.distinctUntilChanged

import com.brivivel.android.app.adapters.zoom.ZoomUsersDiffEvaluator
import com.brivivel.android.app.fragments.schedule.stream.PlayerViewModeItem
import com.brivivel.android.app.fragments.schedule.stream.ViewMode
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.players.ZoomProvider
import com.brivivel.zoom.MeetingVideoState
import com.brivivel.zoom.ZoomMeetingState
import com.brivivel.zoom.getActiveOrSharingUserId

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZoomViewModePresenterImpl(
    private val zoomProvider: ZoomProvider
) : BasePresenterKt<ZoomViewModePresenter.View>(), ZoomViewModePresenter {

    /**
     * Defaults to SpeakerView; the gallery job reads it to compare its participant count with the
     * current list.
     */
    private var mode: ViewMode = ViewMode.SpeakerView

    /**
     * Stores and announces the mode but neither cancels nor starts jobs; only onModeChanged does
     * that.
     */
    private fun changeMode(mode: ViewMode) {
        this.mode = mode
        notifyModeChanged(mode)
    }

    /**
     * Reacts only when the participants list changes, and only while in gallery mode.
     */
    private fun createGalleryModeJob(): Job =
        getInMeetingUpdates()
            .map { it.participants }
            .distinctUntilChanged()
            .launchWithView { participants ->
                val currentMode = mode
                if (currentMode is ViewMode.GalleryView) {
                    // Same size re-sends the current mode; a new size replaces it, e.g.
                    // GalleryView(4) with five participants becomes GalleryView(5), while this job
                    // keeps running.
                    if (currentMode.count == participants.size) {
                        onGalleryView(currentMode)
                    } else {
                        changeMode(ViewMode.GalleryView(participants.size))
                    }
                }
            }

    /**
     * The when covers every ViewMode case, so each mode gets exactly one job.
     */
    private fun createModeJob(mode: ViewMode): Job =
        when (mode) {
            ViewMode.SpeakerView -> createSpeakerModeJob()
            ViewMode.SlidesView -> createSlidesModeJob()
            is ViewMode.GalleryView -> createGalleryModeJob()
        }

    private fun createSlidesModeJob(): Job =
        getInMeetingUpdates()
            .map { it.sharingUserId }
            .distinctUntilChanged()
            .launchWithView { sharingUserId ->
                if (sharingUserId == null) {
                    // Sharing has stopped, so the mode falls back to speaker through
                    // onModeChanged, replacing this job with the speaker job.
                    onModeChanged(ViewMode.SpeakerView)
                } else {
                    onSharingUserUpdated(sharingUserId)
                }
            }

    /**
     * One outer coroutine starts three subscriptions, each deduplicated on its own value; the
     * outer Job is returned.
     */
    private fun createSpeakerModeJob(): Job =
        launch {
            getInMeetingUpdates()
                .map { it.sharingUserId }
                .distinctUntilChanged()
                .launchWithView { onSharingUserUpdated(it) }

            getInMeetingUpdates()
                .map { it.getActiveOrSharingUserId() }
                .distinctUntilChanged()
                .launchWithView { onActiveUserUpdated(it) }

            // Own user, only while its camera is on
            getInMeetingUpdates()
                .map { meeting ->
                    meeting.participants.firstOrNull {
                        // Yields the own user only if listed and the camera is on, otherwise null,
                        // so the view also hears when the camera turns off.
                        it == meeting.userId && meeting.isCameraOn()
                    }
                }
                .distinctUntilChanged()
                .launchWithView { onMyUserUpdated(it) }
        }

    /**
     * Drops updates until the SDK is initialized and the meeting state is InMeeting, so mode jobs
     * stay idle before a meeting starts.
     */
    private fun getInMeetingUpdates(): Flow<ZoomMeetingState.InMeeting> =
        zoomProvider.zoomUpdatesFlow()
            .filter { it.isSDKInitialized }
            .map { it.meetingState }
            .filterIsInstance()

    private inline fun inMeeting(block: ZoomMeetingState.InMeeting.() -> Unit) {
        // Reads the current state once; when not in a meeting the block is skipped and the caller
        // does nothing.
        val meeting = zoomProvider.zoomState.meetingState
        if (meeting is ZoomMeetingState.InMeeting) {
            block(meeting)
        }
    }

    /**
     * Anything other than an enabled video state counts as camera off.
     */
    fun ZoomMeetingState.InMeeting.isCameraOn() =
        when (val state = videoState) {
            is MeetingVideoState.Enabled -> state.cameraOn
            else -> false
        }

    private fun notifyModeChanged(mode: ViewMode) {
        // Without an attached view nothing is notified, though the caller has already stored the
        // mode.
        val v = view ?: return
        when (mode) {
            ViewMode.SpeakerView -> v.onSpeakerView()
            ViewMode.SlidesView -> v.onSlidesView()
            is ViewMode.GalleryView -> v.onGalleryView(mode)
        }
    }

    private fun onModeChanged(mode: ViewMode) {
        // Cancels the jobs running in the presenter's coroutine context, not the context's Job
        // itself, before the new mode's job starts, so the updates from the previous mode stop and
        // cannot call back into the view after a switch.
        coroutineContext[Job]?.cancelChildren()
        changeMode(mode)
        createModeJob(mode)
    }

    override fun chooseMode() {
        inMeeting {
            // Speaker is always offered first; slides and gallery follow only when available.
            val modes = ArrayList<PlayerViewModeItem>()
            modes.add(
                PlayerViewModeItem(
                    mode = ViewMode.SpeakerView,
                    checked = mode is ViewMode.SpeakerView
                )
            )

            if (sharingUserId != null) {
                modes.add(
                    PlayerViewModeItem(
                        mode = ViewMode.SlidesView,
                        checked = mode is ViewMode.SlidesView
                    )
                )
            }

            // The gallery entry carries the participant count at this moment; with no participants
            // it is omitted.
            if (participantsCount > 0) {
                modes.add(
                    PlayerViewModeItem(
                        mode = ViewMode.GalleryView(participantsCount),
                        checked = mode is ViewMode.GalleryView
                    )
                )
            }

            view?.onShowModeChooser(modes)
        }
    }

    override fun onAttach() {
        // Each attach restarts the current mode's job and re-announces the mode to the view.
        onModeChanged(mode)
    }

    override fun restoreMode(inParams: Bundle?) {
        // A missing bundle or key falls back to SpeakerView.
        mode = inParams?.getParcelable<ViewMode>("zoom_view_mode")
            ?: ViewMode.SpeakerView
    }

    override fun saveMode(outParams: Bundle) {
        outParams.putParcelable("zoom_view_mode", mode)
    }

    override fun selectMode(item: PlayerViewModeItem) {
        // Selecting the mode already in use leaves the running jobs untouched.
        if (item.mode != mode) {
            onModeChanged(item.mode)
        }
    }

    override fun updateUserGallery(oldUsers: List<Long>) {
        inMeeting {
            launch {
                // The diff between the old list and the snapshot's participants runs on the
                // Default dispatcher; the result reaches the view after it completes.
                val evaluator = withContext(Dispatchers.Default) {
                    ZoomUsersDiffEvaluator(oldUsers, this@inMeeting.participants).apply { calculate() }
                }
                view?.onUserGalleryUpdated(evaluator)
            }
        }
    }
}
