package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.floatingwindow.FloatingState

/**
 * Defaults give the empty state that Clear restores.
 */
data class LiveStreamState(
        val streamInfo:LiveStreamInfo=LiveStreamInfo.None,
        val floatingPlayerState:FloatingState= FloatingState())
