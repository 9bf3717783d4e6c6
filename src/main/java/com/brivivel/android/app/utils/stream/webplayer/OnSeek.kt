/*
 * Function object carrying a seek's start and target positions into onSeek.
 */
package com.brivivel.android.app.utils.stream.webplayer

class OnSeek(
	private val from: Float,
	private val to: Float
) : (WebPlayerCallback) -> Unit {
	
	override fun invoke(callback: WebPlayerCallback) {
		callback.onSeek(from, to)
	}
}
