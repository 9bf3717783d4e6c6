/*
 * Operations the floating-window manager invokes on the bound service: open a window for a stream,
 * or close it.
 */
package com.brivivel.android.app.floatingwindow

import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo

interface ManageableFloatingWindowService {
    fun closeWindow()
    fun createWindow(streamInfo: LiveStreamInfo, floatingState: FloatingState)
}
