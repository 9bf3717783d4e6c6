/*
 * Declares one creator per camera setting, each carrying the new value as its only argument. Every
 * type starts with CAMERA_, which is why CameraEpics saves the settings after each one.
 */
package com.brivivel.android.app.data.reductor.meta

import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.annotations.ActionCreator

/**
 * Changes to the camera screen's settings; CameraReducer switches on these types.
 */
@ActionCreator
interface CameraActions {
    @ActionCreator.Action("CAMERA_ENABLE_FLASH")
    fun enableFlash(flashEnabled: Boolean): Action

    @ActionCreator.Action("CAMERA_SWITCH")
    fun switchCamera(cameraSwitch: Boolean): Action

    @ActionCreator.Action("CAMERA_SHOW_GRID")
    fun showGrid(showGrid: Boolean): Action

    @ActionCreator.Action("CAMERA_SELECT_MODE")
    fun selectMode(mode: CameraMode): Action
}
