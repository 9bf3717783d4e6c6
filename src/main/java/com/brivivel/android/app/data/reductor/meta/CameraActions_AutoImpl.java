/*
 * Builds camera actions. Each method returns an Action with a fixed type string and a values array
 * holding its single argument, so a reducer finds the payload at values[0].
 */
package com.brivivel.android.app.data.reductor.meta;

import com.yheriatovych.reductor.Action;

public final class CameraActions_AutoImpl implements CameraActions {
  @Override public Action enableFlash(boolean flashEnabled) {
    return new Action("CAMERA_ENABLE_FLASH", new Object[] {flashEnabled});
  }

  @Override public Action switchCamera(boolean cameraSwitch) {
    return new Action("CAMERA_SWITCH", new Object[] {cameraSwitch});
  }

  @Override public Action showGrid(boolean showGrid) {
    return new Action("CAMERA_SHOW_GRID", new Object[] {showGrid});
  }

  @Override public Action selectMode(CameraMode mode) {
    return new Action("CAMERA_SELECT_MODE", new Object[] {mode});
  }
}
