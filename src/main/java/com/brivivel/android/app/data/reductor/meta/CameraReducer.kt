/*
 * Keeps the camera screen's settings in the store: each action of a matching type returns a
 * changed copy of the current CameraState, and anything else returns it unchanged. Rehydrate takes
 * the stored settings from the persister that the action carries, and clear goes back to the
 * defaults.
 */
package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.persistance.Persister
import com.brivivel.android.app.persistance.StorageKeys
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Reducer

/**
 * The camera settings: restored from storage on rehydrate, reset on clear.
 */
class CameraReducer private constructor() : Reducer<CameraState> {

    override fun reduce(state: CameraState?, action: Action): CameraState {
        // A null state, as on the first reduce, is treated as the defaults, so even an unknown
        // first action yields a full CameraState.
        val current = state ?: CameraState()
        return when (action.type) {
            // The persister travels as the action's first value; when nothing is stored under
            // CAMERA the load gives null and the current settings stay.
            GlobalAppActions.REHYDRATE -> (action.values[0] as Persister).load(StorageKeys.CAMERA) ?: current
            // Only the in-memory settings reset here; nothing is written to storage.
            GlobalAppActions.CLEAR -> CameraState()
            "CAMERA_ENABLE_FLASH" -> current.copy(flashEnabled = action.values[0] as Boolean)
            "CAMERA_SWITCH" -> current.copy(frontCameraSelected = action.values[0] as Boolean)
            "CAMERA_SHOW_GRID" -> current.copy(gridVisible = action.values[0] as Boolean)
            "CAMERA_SELECT_MODE" -> current.copy(cameraMode = action.values[0] as CameraMode)
            else -> current
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write CameraReducer.create() without going through
         * Companion.
         */
        @JvmStatic
        fun create(): Reducer<CameraState> = CameraReducer()
    }
}
