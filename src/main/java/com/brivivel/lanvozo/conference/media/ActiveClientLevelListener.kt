/*
 * Averages incoming audio levels over one-second windows, measured in nanoseconds. Each window's
 * average goes to the threshold check in ClientLevelListener, so speaking changes are judged per
 * window rather than per sample.
 */
package com.brivivel.lanvozo.conference.media

import java.util.concurrent.atomic.AtomicInteger

internal class ActiveClientLevelListener(onSpeaking: (isSpeaking: Boolean) -> Unit) :
    ClientLevelListener(onSpeaking) {

    private val evaluationInterval = 1000000000L
    private var evaluationEndTime = 0L
    private var levelsSum = 0.0
    private val levelsCounter = AtomicInteger(1)
    private var intervalLevel = 0.0

    override fun invoke(level: Double) {
        if (System.nanoTime() > evaluationEndTime) {
            // The average covers the window that just ended and leaves out the current level,
            // which starts the next window; for example, 0.04, 0.08 and 0.09 average to 0.07,
            // which is above 0.05, so speaking is reported.
            intervalLevel = levelsSum / levelsCounter.get()
            super.invoke(intervalLevel)

            // Update params
            levelsSum = level
            levelsCounter.set(1)
            evaluationEndTime = System.nanoTime() + evaluationInterval
        } else {
            levelsSum += level
            levelsCounter.incrementAndGet()
        }
    }

}
