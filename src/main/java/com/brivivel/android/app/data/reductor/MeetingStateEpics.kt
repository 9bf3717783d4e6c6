/*
 * Turns call-related meeting actions into side effects. Each method builds an AppStageEpic that
 * picks one MeetingStateAction type out of the action stream, runs an RpcApi request or an alarm
 * change, and wraps the outcome back into an action with asKotlinAction. Starting a call yields
 * CallStarted or CallError, and a status check yields CallStatusUpdated, which in turn drives the
 * meeting-end alarm. onEndCall and onSetMeetingEndAlarm read meetingState through the cursor, so
 * they act only when the action matches the callee or call id held in state.
 */
package com.brivivel.android.app.data.reductor

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import com.brivivel.android.app.data.reductor.meta.KotlinAction
import com.brivivel.android.app.data.reductor.meta.isKotlinAction
import com.brivivel.android.app.meetings.CallDurationManager
import com.brivivel.android.app.model.attendee.CallRequest
import com.brivivel.android.app.model.attendee.CallStatus
import com.brivivel.android.app.model.attendee.CallStatusRequest
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.yheriatovych.reductor.Action
import io.reactivex.rxjava3.core.Observable

class MeetingStateEpics {

    /**
     * Emits CallStarted carrying the server's callId when the exhibitor call request succeeds, or
     * CallError with the exception when it fails, keyed by the attendee's id in both cases.
     */
    fun onCallExhibitor(rpcApi: RpcApi): AppStageEpic {
        return AppStageEpic { actions, _ ->
            actions
                    .flatMap Action@{ action: Action ->
                        val callExhibitor = (if (action.isKotlinAction()) action.values?.get(0) else null) as? MeetingStateAction.CallExhibitor ?: return@Action Observable.empty<KotlinAction>()
                        // The outer flatMap lets several requests run at once. Because this inner
                        // stream holds a single item, switchMap never cancels an earlier request.
                        Observable
                                .just(callExhibitor)
                                .switchMap { (exhibitorId, attendee) ->
                                    rpcApi.requestRepCall(CallRequest.Exhibitor(exhibitorId, attendee.id()))
                                            .flatMapObservable { result ->
                                                Observable.just<MeetingStateAction>(MeetingStateAction.CallStarted(attendee.id(),
                                                        result.callId)) }
                                            .onErrorResumeNext { ex ->
                                                Observable.just<MeetingStateAction>(MeetingStateAction.CallError(attendee.id(), ex))
                                            }
                                }
                                .map { it.asKotlinAction() }
                    }
        }
    }

    /**
     * Same flow as onCallExhibitor, but it builds a CallRequest.Sponsor from the sponsor id. A
     * failure still ends as CallError rather than breaking the epic's stream.
     */
    fun onCallSponsor(rpcApi: RpcApi): AppStageEpic {
        return AppStageEpic { actions, _ ->
            actions
                    .flatMap Action@{ action: Action ->
                        val callSponsor = (if (action.isKotlinAction()) action.values?.get(0) else null) as? MeetingStateAction.CallSponsor ?: return@Action Observable.empty<KotlinAction>()
                        Observable
                                .just(callSponsor)
                                .switchMap { (sponsorId, attendee) ->
                                    rpcApi.requestRepCall(CallRequest.Sponsor(sponsorId, attendee.id()))
                                            .flatMapObservable { result ->
                                                Observable.just<MeetingStateAction>(MeetingStateAction.CallStarted(attendee.id(),
                                                        result.callId))
                                            }
                                            .onErrorResumeNext { ex ->
                                                Observable.just<MeetingStateAction>(MeetingStateAction.CallError(attendee.id(), ex))
                                            }
                                }
                                .map { it.asKotlinAction() }
                    }
        }
    }

    /**
     * Polls the server for one call id and emits CallStatusUpdated with the returned status. That
     * action is what onSetMeetingEndAlarm listens for.
     */
    fun onCheckCallStatus(rpcApi: RpcApi): AppStageEpic {
        return AppStageEpic { actionsObservable, _ ->
            actionsObservable
                    .flatMap Action@{ action: Action ->
                        val updateCallStatus = (if (action.isKotlinAction()) action.values?.get(0) else null) as? MeetingStateAction.UpdateCallStatus ?: return@Action Observable.empty<KotlinAction>()
                        // A failed status check emits nothing, so the state keeps its last known
                        // status until a later UpdateCallStatus succeeds.
                        Observable
                                .just(updateCallStatus)
                                .switchMap { (callId) ->
                                    rpcApi.checkCallStatus(CallStatusRequest(callId))
                                            .flatMapObservable { callStatus ->
                                                Observable.just<MeetingStateAction>(MeetingStateAction.CallStatusUpdated(callId, callStatus)) }
                                            .onErrorResumeNext { _ ->
                                                // these errors are ignored
                                                Observable.empty<MeetingStateAction>()
                                            }
                                }
                                .map { it.asKotlinAction() }
                    }
        }
    }

    /**
     * Ends a call on the server when possible and always emits CallEnded for a matching callee. It
     * emits nothing for any other callee.
     */
    fun onEndCall(rpcApi: RpcApi): AppStageEpic {
        return AppStageEpic { actions, cursor ->
            actions
                    .flatMap Action@{ action: Action ->
                        val endCall = (if (action.isKotlinAction()) action.values?.get(0) else null) as? MeetingStateAction.EndCall ?: return@Action Observable.empty<KotlinAction>()
                        Observable
                                .just(endCall)
                                .switchMap { (calleeId, _) ->
                                    // only when the ended call is with the current callee
                                    val currentMeetingState = cursor.getState().meetingState()
                                    if (currentMeetingState.calleeInfo?.callee?.id() == calleeId) {
                                        // A callee may match while callInfo or its callId is still
                                        // null, for example before CallStarted arrives. In that
                                        // case only the local end is emitted.
                                        val callId = currentMeetingState.callInfo?.callId
                                        if (callId != null) {
                                            // onErrorComplete turns a failed endCall into
                                            // completion, so andThen still emits CallEnded.
                                            rpcApi.endCall(CallStatusRequest(callId))
                                                    // we ignore possible error from server and still end the call locally
                                                    .onErrorComplete()
                                                    .andThen(Observable.just<MeetingStateAction>(
                                                            MeetingStateAction.CallEnded(calleeId)))
                                        } else {
                                            // no call id to end on the server, end the call locally only
                                            Observable.just<MeetingStateAction>(
                                                    MeetingStateAction.CallEnded(calleeId))
                                        }
                                    } else {
                                        // a call with another callee, nothing to do
                                        Observable.empty<MeetingStateAction>()
                                    }
                                }
                                .map { it.asKotlinAction() }
                    }
        }
    }

    /**
     * Keeps one exact wake-up alarm aligned with the latest status of the current call. This epic
     * only causes side effects and never emits actions.
     */
    fun onSetMeetingEndAlarm(context: Context): AppStageEpic {
        return AppStageEpic { actions, cursor ->
            actions.flatMap Action@{ action: Action ->
                val updated = (if (action.isKotlinAction()) action.values?.get(0) else null) as? MeetingStateAction.CallStatusUpdated ?: return@Action Observable.empty<KotlinAction>()
                Observable
                        .just(updated)
                        .switchMap<MeetingStateAction> { (callId, callStatus) ->
                            val callInfo = cursor.getState().meetingState().callInfo
                            if (callInfo?.callId == callId) {
                                // Request code 0 and the same end intent produce a PendingIntent
                                // that matches any one built here earlier. Because of that, cancel
                                // removes a previously set alarm, and FLAG_UPDATE_CURRENT
                                // refreshes its extras.
                                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                // just delete anyway
                                val endCall = PendingIntent.getBroadcast(
                                        context,
                                        0,
                                        CallDurationManager.createEndIntent(true),
                                        PendingIntent.FLAG_UPDATE_CURRENT)

                                // The alarm is cancelled first so that each status update replaces
                                // the old alarm. A status other than InProgress therefore leaves
                                // no alarm set.
                                alarmManager.cancel(endCall)
                                if (callStatus is CallStatus.InProgress) {
                                    // RTC_WAKEUP reads endTime as wall-clock milliseconds and
                                    // wakes the device when the alarm fires.
                                    alarmManager.setExact(
                                            AlarmManager.RTC_WAKEUP,
                                            callStatus.endTime,
                                            endCall)
                                }
                            }
                            // The result is always empty, so the map below never runs.
                            Observable.empty<MeetingStateAction>()
                        }
                        .map { it.asKotlinAction() }
            }
        }
    }

}
