/*
 * Declares the meeting call RPCs as RxJava types: the status check and the rep-call request return
 * one decoded value through Single, while ending a call returns only Completable.
 */
package com.brivivel.android.app.providers.retroapi.api

import com.brivivel.android.app.model.attendee.CallRequest
import com.brivivel.android.app.model.attendee.CallStatus
import com.brivivel.android.app.model.attendee.CallStatusRequest
import com.brivivel.android.app.model.attendee.RequestCallResponse
import com.brivivel.android.app.providers.retroapi.RPC

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface CallApi {

    @RPC("meeting.checkCallStatus")
    fun checkCallStatus(params: CallStatusRequest): Single<CallStatus>

    /**
     * Named endCall here, but bound to the remote method meeting.completeCall.
     */
    @RPC("meeting.completeCall")
    fun endCall(params: CallStatusRequest): Completable

    @RPC("meeting.requestRepCall")
    fun requestRepCall(params: CallRequest): Single<RequestCallResponse>

}
