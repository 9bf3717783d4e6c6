package com.brivivel.android.app.data.reductor

/**
 * The user's microphone, camera and loud speaker choices for a call; a call starts with all on
 * until the user turns one off.
 */
data class CallSettings(
        val micEnabled: Boolean = true,
        val cameraEnabled: Boolean = true,
        val loudSpeakerEnabled: Boolean = true
)
