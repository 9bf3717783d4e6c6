/*
 * Defines the actions that change a meeting call's state, and the reducer that applies them. Each
 * action subclass carries the data for one step of a call. The reducer from createReducer starts
 * from a default MeetingState and dispatches on the action's type to the matching MeetingState
 * handler, whose return value becomes the next state. Sponsor and exhibitor calls share one start
 * path.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.data.reductor.meta.KotlinAction
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.attendee.CallStatus
import com.yheriatovych.reductor.Reducer
import kotlin.jvm.JvmStatic

sealed class MeetingStateAction: KotlinAction() {
  data class UpdatePreCallSettings(val settings: CallSettings): MeetingStateAction()

  /**
   * CallSponsor and CallExhibitor both reduce through onStartCall. They differ only in the
   * "sponsor" or "exhibitor" tag that CalleeInfo pairs with the id.
   */
  data class CallSponsor(val sponsorId: String, val attendee: Attendee): MeetingStateAction()

  data class CallExhibitor(val exhibitorId: String, val attendee: Attendee): MeetingStateAction()

  data class CallStarted(val calleeId: String, val callId: String): MeetingStateAction()

  data class UpdateCamera(val enabled: Boolean): MeetingStateAction()

  data class UpdateMic(val enabled: Boolean): MeetingStateAction()

  data class UpdateLoudSpeaker(val enabled: Boolean): MeetingStateAction()

  /**
   * No reducer branch matches UpdateCallStatus, so it reaches the else case and leaves the state
   * unchanged.
   */
  data class UpdateCallStatus(val callId: String): MeetingStateAction()

  data class CallStatusUpdated(val callId: String, val status: CallStatus): MeetingStateAction()

  data class EndCall(val calleeId: String, val timeLimitReached: Boolean): MeetingStateAction()

  data class CallEnded(val calleeId: String): MeetingStateAction()

  data class CallError(val calleeId: String, val error: Throwable): MeetingStateAction()

  data class ResolveFailedCall(val calleeId: String) : MeetingStateAction()

  companion object {
    /**
     * JvmStatic lets Java callers call createReducer on the class itself rather than through
     * Companion. In the when, the else branch returns the state unchanged for any action without
     * its own branch.
     */
    @JvmStatic
    fun createReducer(): Reducer<MeetingState> = KotlinAction.createReducer(MeetingState()) { state: MeetingState, actn: MeetingStateAction ->
      when (actn) {
        is UpdatePreCallSettings ->
          state.onSettingsUpdated(actn.settings)
        is CallSponsor ->
          state.onStartCall(CalleeInfo(actn.attendee, "sponsor", actn.sponsorId))
        is CallExhibitor ->
          state.onStartCall(CalleeInfo(actn.attendee, "exhibitor", actn.exhibitorId))
        is CallStarted ->
          state.onCallStarted(actn.calleeId, actn.callId)
        is UpdateCamera ->
          state.onCamera(actn.enabled)
        is UpdateMic ->
          state.onMic(actn.enabled)
        is UpdateLoudSpeaker ->
          state.onLoudSpeaker(actn.enabled)
        is CallStatusUpdated ->
          state.onCallUpdated(actn.callId, actn.status)
        is EndCall ->
          state.onEndCall(actn.calleeId, actn.timeLimitReached)
        is CallEnded ->
          state.onCallEnded(actn.calleeId)
        is CallError ->
          state.onCallError(actn.calleeId, actn.error)
        is ResolveFailedCall ->
          state.onResolveFailedCall(actn.calleeId)
        else -> state
      }
    }
  }
}
