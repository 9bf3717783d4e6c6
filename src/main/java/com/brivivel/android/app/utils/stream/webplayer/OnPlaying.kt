/*
 * Function object carrying one playing flag into a callback's onPlaying.
 */
package com.brivivel.android.app.utils.stream.webplayer

class OnPlaying(private val playing: Boolean) : (WebPlayerCallback) -> Unit {
	
	override fun invoke(callback: WebPlayerCallback) {
		callback.onPlaying(playing)
	}
}
