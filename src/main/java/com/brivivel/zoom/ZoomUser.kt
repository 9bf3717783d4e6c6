package com.brivivel.zoom

/**
 * Meeting participant with numeric id, display name and audio state.
 */
data class ZoomUser(val id: Long, val name: String, val audioState: ZoomUserAudioState)
