package com.brivivel.zoom

/**
 * Audio status of one participant, held in ZoomUser.
 */
enum class ZoomUserAudioState {
    IDLE, MUTED, SPEAKING
}
