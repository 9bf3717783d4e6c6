/*
 * Wraps the camera part of the reductor store. It reads and streams CameraState through its
 * Cursor, and turns each setter into a CameraActions action sent through the Dispatcher.
 */
package com.brivivel.android.app.providers.datasets

import com.yheriatovych.reductor.Actions
import com.brivivel.android.app.data.reductor.meta.CameraActions
import com.brivivel.android.app.data.reductor.meta.CameraMode
import com.brivivel.android.app.data.reductor.meta.CameraState
import com.brivivel.android.app.utils.asFlow
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher
import kotlinx.coroutines.flow.Flow

class CameraConfigProvider(
  private val dispatcher: Dispatcher,
  private val cameraStateCursor: Cursor<CameraState>
) {
  val state: CameraState
    get() = cameraStateCursor.state

  fun cameraConfigUpdatesFlow(): Flow<CameraState> = cameraStateCursor.asFlow()

  fun selectMode(mode: CameraMode) {
    dispatcher.dispatch(Actions.from(CameraActions::class.java).selectMode(mode))
  }

  fun switchCamera() {
    // The new value is derived from the current state, so if the front camera is selected (true),
    // switchCamera(false) is dispatched.
    dispatcher.dispatch(Actions.from(CameraActions::class.java).switchCamera(state.frontCameraSelected.not()))
  }

  fun enableFlash(enable: Boolean) {
    dispatcher.dispatch(Actions.from(CameraActions::class.java).enableFlash(enable))
  }

  fun showGrid(show: Boolean) {
    dispatcher.dispatch(Actions.from(CameraActions::class.java).showGrid(show))
  }
}
