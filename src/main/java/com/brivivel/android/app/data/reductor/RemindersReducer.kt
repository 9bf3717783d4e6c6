/*
 * Base reducer for reminder state. Dispatching on the action is left to RemindersReducerImpl, and
 * the helpers here always return a copied state rather than mutating the one passed in.
 */
package com.brivivel.android.app.data.reductor

import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Reducer

abstract class RemindersReducer : Reducer<RemindersState> {

    abstract override fun reduce(state: RemindersState?, action: Action?): RemindersState

    /**
     * If two updates share a session id, the later one wins. An empty list returns an equal copy
     * of the state.
     */
    fun updateAlarms(state: RemindersState, updates: List<ReminderInfo>): RemindersState {
        val map = state.remindersMap.toMutableMap()
        for (info in updates) {
            map[info.sessionId] = info
        }
        return state.copy(map)
    }

    fun clearAlarms(state: RemindersState): RemindersState {
        return state.copy(emptyMap())
    }

    companion object {
        @JvmStatic
        fun create(): RemindersReducer {
            return RemindersReducerImpl()
        }

        @JvmStatic
        fun initialState(): RemindersState {
            return RemindersState()
        }
    }
}
