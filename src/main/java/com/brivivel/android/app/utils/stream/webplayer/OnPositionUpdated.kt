/*
 * Function object carrying one playback position into a callback's onPositionUpdated.
 */
package com.brivivel.android.app.utils.stream.webplayer

class OnPositionUpdated(private val position: Float) : (WebPlayerCallback) -> Unit {
	
	override fun invoke(callback: WebPlayerCallback) {
		callback.onPositionUpdated(position)
	}
}
