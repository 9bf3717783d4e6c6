/*
 * Chains reducers over the same state type into a single reducer.
 */
package com.brivivel.android.app.data.reductor.meta

import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Reducer
import kotlin.jvm.JvmStatic

class CombinedReducer<State>(
    private val reducers: List<Reducer<State>>,
) : Reducer<State> {

    /**
     * Runs the reducers in list order, and each one receives the previous one's output. With an
     * empty list, the state is returned unchanged.
     */
    override fun reduce(state: State, action: Action): State {
        var newState: State = state
        reducers.forEach { reducer ->
            newState = reducer.reduce(newState, action)
        }
        return newState
    }

    companion object {

        @JvmStatic
        fun <T> of(vararg reducers: Reducer<T>) = CombinedReducer(reducers.asList())

    }

}
