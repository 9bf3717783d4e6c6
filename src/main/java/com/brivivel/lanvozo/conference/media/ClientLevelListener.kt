/*
 * Turns each level into a speaking flag using a fixed 0.05 threshold and calls onSpeaking only
 * when that flag changes.
 */
package com.brivivel.lanvozo.conference.media

import java.util.concurrent.atomic.AtomicBoolean

internal open class ClientLevelListener(private val onSpeaking: (Boolean) -> Unit) :
        RemoteMedia.LevelListener {
    private val isSpeaking = AtomicBoolean()
    private val speakingThreshold = 0.05

    override fun invoke(level: Double) {
        val speaking = level > speakingThreshold
        // This succeeds only on a transition from the initial false state or from the previous
        // state, so repeated levels on the same side of the threshold report nothing.
        if (isSpeaking.compareAndSet(!speaking, speaking)) {
            onSpeaking(speaking)
        }
    }

}
