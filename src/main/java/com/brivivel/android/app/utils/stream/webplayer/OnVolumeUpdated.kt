/*
 * Function object carrying one volume level into a callback's onVolumeUpdated.
 */
package com.brivivel.android.app.utils.stream.webplayer

class OnVolumeUpdated(private val volume: Float) : (WebPlayerCallback) -> Unit {
	
	override fun invoke(callback: WebPlayerCallback) {
		callback.onVolumeUpdated(volume)
	}
}
