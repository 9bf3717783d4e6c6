package com.brivivel.android.app.data.reductor

import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.annotations.ActionCreator

/**
 * Asks for the unread message counters of the conversation and channel lists to be counted again.
 */
@ActionCreator
interface UnreadMessageCounterActions {

    @ActionCreator.Action(UPDATE)
    fun update(): Action

    companion object {
        const val UPDATE = "UNREAD_MESSAGE_COUNTER_UPDATE"
    }
}
