/*
 * Function object carrying one mute flag into a callback's onMuteUpdated.
 */
package com.brivivel.android.app.utils.stream.webplayer

class OnMuteUpdated(private val muted: Boolean) : (WebPlayerCallback) -> Unit {
	
	override fun invoke(callback: WebPlayerCallback) {
		callback.onMuteUpdated(muted)
	}
}
