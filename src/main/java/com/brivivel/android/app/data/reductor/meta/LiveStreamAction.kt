/*
 * Defines the actions for the live-stream slice of a Reductor store and builds its reducer, which
 * starts from a default LiveStreamState and maps each action to a new state.
 */
package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.floatingwindow.FloatingState
import com.yheriatovych.reductor.Reducer

sealed class LiveStreamAction :KotlinAction(){
    object Clear:LiveStreamAction()
    data class UpdateInfo(val streamInfo:LiveStreamInfo):LiveStreamAction()
    data class UpdateFloatingState(val floating:FloatingState):LiveStreamAction()

    companion object {
        @JvmStatic fun createReducer(): Reducer<LiveStreamState> =
                KotlinAction.createReducer<LiveStreamState, LiveStreamAction>(LiveStreamState()){ state,action->
            when(action){
                // Clear returns a fresh default state, dropping both the stream info and the
                // floating player state.
                Clear-> LiveStreamState()
                is UpdateInfo ->  state.onUpdateInfo(action.streamInfo)
                is UpdateFloatingState -> state.copy(floatingPlayerState = action.floating)
            }
        }

    }
}
