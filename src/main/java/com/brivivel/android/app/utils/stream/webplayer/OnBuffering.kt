/*
 * Stateless function object that calls onBuffering on whichever callback it receives.
 */
package com.brivivel.android.app.utils.stream.webplayer

object OnBuffering : (WebPlayerCallback) -> Unit {
	
	override fun invoke(callback: WebPlayerCallback) {
		callback.onBuffering()
	}
}
