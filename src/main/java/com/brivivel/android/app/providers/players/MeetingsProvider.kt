/*
 * Bridges meeting and call requests to a reductor store. Each command method dispatches a
 * MeetingStateAction through the dispatcher, and each query reads the current MeetingState from
 * the cursor. Pre-call settings are changed by copying the stored settings object, while in-call
 * toggles send single-value actions.
 */
package com.brivivel.android.app.providers.players

import com.brivivel.android.app.data.reductor.MeetingState
import com.brivivel.android.app.data.reductor.MeetingStateAction
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.attendee.CallStatus
import com.brivivel.android.app.utils.asFlow
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher

import kotlinx.coroutines.flow.Flow

class MeetingsProvider(
  private val dispatcher: Dispatcher,
  private val meetingStateCursor: Cursor<MeetingState>
) {

  fun startExhibitorCall(exhibitorId: String, attendee: Attendee) {
    dispatcher.dispatch(MeetingStateAction.CallExhibitor(exhibitorId, attendee))
  }

  fun startSponsorCall(sponsorId: String, attendee: Attendee) {
    dispatcher.dispatch(MeetingStateAction.CallSponsor(sponsorId, attendee))
  }

  fun checkCallStatus(callId: String) {
    dispatcher.dispatch(MeetingStateAction.UpdateCallStatus(callId))
  }

  /**
   * Sends only the attendee's id. timeLimitReached defaults to false, so callers must pass true
   * themselves when a call ends because of a time limit.
   */
  fun endCallWith(attendee: Attendee, timeLimitReached: Boolean = false) {
    dispatcher.dispatch(MeetingStateAction.EndCall(attendee.id(), timeLimitReached))
  }

  fun isOngoingCall(callId: String): Boolean {
    // True only if call info exists, its status is InProgress and its id equals callId. A matching
    // id with any other status still gives false.
    with(getMeetingState().callInfo) {
      return this != null
        && callStatus is CallStatus.InProgress
        && this.callId == callId
    }
  }

  fun resolveFailedMeetingStatus(attendee: Attendee) {
    dispatcher.dispatch(MeetingStateAction.ResolveFailedCall(attendee.id()))
  }

  fun presetCamera(cameraEnabled: Boolean) {
    // Copies the stored pre-call settings and changes only the camera flag, so an earlier
    // microphone preset survives when the whole object is dispatched.
    val callSettings = getMeetingState().preCallSettings.copy(cameraEnabled = cameraEnabled)
    dispatcher.dispatch(MeetingStateAction.UpdatePreCallSettings(callSettings))
  }

  fun presetMicrophone(microphoneEnabled: Boolean) {
    val callSettings = getMeetingState().preCallSettings.copy(micEnabled = microphoneEnabled)
    dispatcher.dispatch(MeetingStateAction.UpdatePreCallSettings(callSettings))
  }

  fun setMicrophone(microphoneEnabled: Boolean) {
    dispatcher.dispatch(MeetingStateAction.UpdateMic(microphoneEnabled))
  }

  fun setLoudSpeaker(loudSpeakerEnabled: Boolean) {
    dispatcher.dispatch(MeetingStateAction.UpdateLoudSpeaker(loudSpeakerEnabled))
  }

  fun setCamera(cameraEnabled: Boolean) {
    dispatcher.dispatch(MeetingStateAction.UpdateCamera(cameraEnabled))
  }

  /**
   * Reads the in-call callSettings, not the preCallSettings that presetMicrophone writes.
   */
  fun isMicrophoneEnabled(): Boolean = getMeetingState().callSettings.micEnabled

  fun isLoudSpeakerEnabled(): Boolean = getMeetingState().callSettings.loudSpeakerEnabled

  fun isCameraEnabled(): Boolean = getMeetingState().callSettings.cameraEnabled

  /**
   * Returns a snapshot taken at the moment of the call; meetingUpdates is the way to observe later
   * changes.
   */
  fun getMeetingState(): MeetingState = meetingStateCursor.state

  fun meetingUpdates(): Flow<MeetingState> = meetingStateCursor.asFlow()
}
