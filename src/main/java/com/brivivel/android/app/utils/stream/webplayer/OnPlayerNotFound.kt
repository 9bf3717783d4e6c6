/*
 * Stateless function object that calls onPlayerNotFound on the callback it receives.
 */
package com.brivivel.android.app.utils.stream.webplayer

object OnPlayerNotFound : (WebPlayerCallback) -> Unit {
	
	override fun invoke(callback: WebPlayerCallback) {
		callback.onPlayerNotFound()
	}
}
