/*
 * Drives the pre-call settings screen for a meeting. On attach it shows the user's attendee,
 * mirrors camera and microphone presets from meeting updates into the view, and starts collecting
 * conversation updates. tryToStartCall records the meeting params and, when no live stream is
 * active, either asks for a direct conversation with the callee or starts the call at once. The
 * conversation collector then starts the call when the status becomes CREATED, or on an ERROR that
 * follows CREATING. Those updates do nothing until tryToStartCall has set the params.
 */
package com.brivivel.android.app.mvp.quadanex

import com.brivivel.android.app.data.reductor.ConversationStatus
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.meetings.MeetingServiceManager
import com.brivivel.android.app.model.chat.ConversationConfig
import com.brivivel.android.app.model.chat.ConversationParty
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.ConversationProvider
import com.brivivel.android.app.providers.datasets.LiveStreamProvider
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider
import com.brivivel.android.app.providers.players.MeetingsProvider
import com.brivivel.android.app.ui.navigation.params.MeetingParams
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class QuadaNexSettingsPresenterImpl(private val userAttendeeProvider: UserAttendeeProvider,
                                   private val meetingsProvider: MeetingsProvider,
                                   private val meetingServiceManager: MeetingServiceManager,
                                   private val liveStreamProvider: LiveStreamProvider,
                                   private val conversationProvider: ConversationProvider)
    : BasePresenterKt<QuadaNexSettingsPresenter.View>(),
        QuadaNexSettingsPresenter {

    /**
     * Set by tryToStartCall. While it is null, the conversation collector ignores every status.
     */
    private var meetingParams: MeetingParams? = null

    override fun onAttach() {
        view?.apply {
            userAttendeeProvider.attendee()?.let {
                onMyAttendeeReceived(it)
            }
        }

        // distinctUntilChanged means only changed pre-call settings reach SettingsViewUpdater, so
        // repeated meeting updates do not redraw the view.
        meetingsProvider.meetingUpdates()
                .map { it.preCallSettings }
                .distinctUntilChanged()
                .also { launchWithView(it, SettingsViewUpdater) }


        conversationProvider.conversationUpdatesFlow()
                .distinctUntilChanged()
                .also { launchWithView(it) { state ->
                    val view = this

                    meetingParams?.apply {
                        when (state.currentStatus) {

                            ConversationStatus.CREATED -> {
                                view.onShowProgress(false)
                                // The created conversation is stored on the params before the call
                                // starts, so the meeting service receives it.
                                conversation = state.conversation
                                startCall(this)
                            }

                            ConversationStatus.CREATING -> {
                                view.onShowProgress(true)
                            }

                            ConversationStatus.IDLE -> {
                                view.onShowProgress(false)
                            }

                            ConversationStatus.ERROR -> {
                                view.onShowProgress(false)
                                // An error that comes right after CREATING still starts the call,
                                // without assigning a conversation here. An error after any other
                                // status only hides the progress.
                                if (state.previousStatus == ConversationStatus.CREATING)
                                    startCall(this)
                            }
                            else -> {}
                        }
                    }
                }
                }
    }

    override fun setCamera(enabled: Boolean) {
        meetingsProvider.presetCamera(enabled)
    }

    override fun setMicrophone(enabled: Boolean) {
        meetingsProvider.presetMicrophone(enabled)
    }

    override fun startCall(meetingParams: MeetingParams) {
        meetingServiceManager.start(meetingParams)
        view?.onStartCall()
    }

    override fun stopOngoingCall() {
        liveStreamProvider.stopAndClear()
    }

    /**
     * Behaves the same as stopOngoingCall: stopping does not tell a virtual session apart from a
     * meeting.
     */
    override fun stopVirtualSession() {
        liveStreamProvider.stopAndClear()
    }

    override fun tryToStartCall(meetingParams: MeetingParams) {
        this.meetingParams = meetingParams

        // The current live stream decides the outcome. A virtual session or another meeting blocks
        // the call and informs the view, and None goes ahead. Any other value gives the view no
        // response.
        val liveStreamInfo = liveStreamProvider.liveStreamState.streamInfo

        if (liveStreamInfo is LiveStreamInfo.VirtualSession) {
            view?.onVirtualSessionInProgress()
        } else if (liveStreamInfo is LiveStreamInfo.Meeting) {
            view?.onAnotherCallInProgress(liveStreamInfo.callee)
        } else if (liveStreamInfo is LiveStreamInfo.None) {
            // When the callee's profile has an id, a direct conversation is requested, and the
            // return skips the immediate start; the collector starts the call later. Without a
            // profile or id, the call starts immediately.
            meetingParams.callee.profile()
                    ?.id()
                    ?.let {
                        conversationProvider.create(initConversationConfig(it))
                        return
                    }
            startCall(meetingParams)
        }
    }

    /**
     * Builds a conversation of type "direct" whose party lists only the given id.
     */
    private fun initConversationConfig(id: String): ConversationConfig {
        return ConversationConfig("direct",
                ConversationParty(listOf(id)))
    }

}
