/*
 * Reducer helpers that each return a new MeetingState for one call event, or the same instance
 * when the event's callee or call id doesn't match the current one. onStartCall resets the state
 * and seeds callSettings from preCallSettings, so later mic, camera and speaker toggles change
 * only the live call while onSettingsUpdated changes only the pre-call defaults.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.attendee.CallStatus

/**
 * Builds a fresh state, so any earlier callInfo and error are dropped; only preCallSettings
 * carries over.
 */
internal fun MeetingState.onStartCall(calleeInfo: CalleeInfo) =
    MeetingState(
        preCallSettings = preCallSettings,
        calleeInfo = calleeInfo,
        callSettings = preCallSettings
    )

internal fun MeetingState.onCallStarted(calleeId: String, callId: String) =
    if (calleeInfo?.callee?.id() == calleeId) {
        copy(callInfo = CallInfo(callId, CallStatus.Pending()))
    } else {
        this
    }

internal fun MeetingState.onCallUpdated(callId: String, status: CallStatus) =
    if (callInfo?.takeIf { callInfo -> callInfo.callId == callId && callInfo.callStatus != status } != null) {
        copy(callInfo = callInfo.copy(callStatus = status))
    } else {
        this
    }

internal fun MeetingState.onCallEnded(calleeId: String) =
    if (calleeInfo?.callee?.id() == calleeId) {
        copy(callInfo = callInfo?.copy(callStatus = CallStatus.Completed()))
    } else {
        this
    }

internal fun MeetingState.onCallError(calleeId: String, error: Throwable) =
    if (calleeInfo?.callee?.id() == calleeId) {
        copy(error = error)
    } else {
        this
    }

internal fun MeetingState.onEndCall(calleeId: String, timeLimitReached: Boolean) =
    if (calleeInfo?.callee?.id() == calleeId) {
        copy(callInfo = callInfo?.copy(timeLimitReached = timeLimitReached))
    } else {
        this
    }

internal fun MeetingState.onResolveFailedCall(calleeId: String) =
    if (calleeInfo?.callee?.id() == calleeId) {
        // Marks the call completed and clears the error; a null callInfo stays null.
        copy(callInfo = callInfo?.copy(callStatus = CallStatus.Completed()), error = null)
    } else {
        this
    }

fun CalleeInfo?.isCallee(calleeId: String, organizationId: String?): Boolean =
    this != null && callee.id() == calleeId && calleeRepresentativeId == organizationId

internal fun MeetingState.onMic(enabled: Boolean) =
    copy(callSettings = callSettings.copy(micEnabled = enabled))

internal fun MeetingState.onCamera(enabled: Boolean) =
    copy(callSettings = callSettings.copy(cameraEnabled = enabled))

internal fun MeetingState.onLoudSpeaker(enabled: Boolean) =
    copy(callSettings = callSettings.copy(loudSpeakerEnabled = enabled))

internal fun MeetingState.onSettingsUpdated(settings: CallSettings) = copy(preCallSettings = settings)
