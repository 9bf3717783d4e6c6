/*
 * Function object holding a player type and video id, passing both to a callback's onInitialized.
 */
package com.brivivel.android.app.utils.stream.webplayer

class OnInitialized(
	private val playerType: String,
	private val videoId: String
) : (WebPlayerCallback) -> Unit {
	
	override fun invoke(callback: WebPlayerCallback) {
		callback.onInitialized(playerType, videoId)
	}
}
