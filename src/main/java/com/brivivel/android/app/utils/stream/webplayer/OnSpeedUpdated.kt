/*
 * Function object carrying one playback speed into a callback's onSpeedUpdated.
 */
package com.brivivel.android.app.utils.stream.webplayer

class OnSpeedUpdated(private val speed: Float) : (WebPlayerCallback) -> Unit {
	
	override fun invoke(callback: WebPlayerCallback) {
		callback.onSpeedUpdated(speed)
	}
}
