/*
 * Receives player events from page JavaScript through methods the WebView exposes under the
 * companion's object name, and relays each to every registered callback on the handler's thread,
 * the main thread by default. Each bridge method wraps its arguments in one of the event function
 * objects and hands it to forEachCallbackOnUiThread. That method posts a single message that
 * applies the event to the callbacks in array order. Bridge calls come in on a WebView background
 * thread, so the post is what moves callback work onto the handler's looper.
 */
package com.brivivel.android.app.utils.stream.webplayer

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

class WebPlayerJsInterface(
	callbacks: Array<WebPlayerCallback>,
	private val handler: Handler = Handler(Looper.getMainLooper())
) {
	
	/**
	 * Copied into a list, so later changes to the caller's array do not change who receives
	 * events.
	 */
	private val callbacks = callbacks.toList()
	
	private fun forEachCallbackOnUiThread(block: (WebPlayerCallback) -> Unit) {
		// One post per event keeps events in arrival order, because the handler runs its queued
		// messages in order; with an empty array the posted block does nothing.
		handler.post {
			for (callback in callbacks) {
				block.invoke(callback)
			}
		}
	}
	
	@JavascriptInterface
	fun onBuffering() {
		forEachCallbackOnUiThread(OnBuffering)
	}
	
	@JavascriptInterface
	fun onInitialized(playerType: String, videoId: String) {
		forEachCallbackOnUiThread(OnInitialized(playerType, videoId))
	}
	
	@JavascriptInterface
	fun onMuteUpdated(muted: Boolean) {
		forEachCallbackOnUiThread(OnMuteUpdated(muted))
	}
	
	@JavascriptInterface
	fun onPlayerNotFound() {
		forEachCallbackOnUiThread(OnPlayerNotFound)
	}
	
	@JavascriptInterface
	fun onPlaying(playing: Boolean) {
		forEachCallbackOnUiThread(OnPlaying(playing))
	}
	
	@JavascriptInterface
	fun onPositionUpdated(position: Float) {
		forEachCallbackOnUiThread(OnPositionUpdated(position))
	}
	
	@JavascriptInterface
	fun onSeek(from: Float, to: Float) {
		forEachCallbackOnUiThread(OnSeek(from, to))
	}
	
	@JavascriptInterface
	fun onSpeedUpdated(speed: Float) {
		forEachCallbackOnUiThread(OnSpeedUpdated(speed))
	}
	
	@JavascriptInterface
	fun onVideoAccessRestricted() {
		forEachCallbackOnUiThread(OnVideoAccessRestricted)
	}
	
	@JavascriptInterface
	fun onVideoEnded() {
		forEachCallbackOnUiThread(OnVideoEnded)
	}
	
	@JavascriptInterface
	fun onVideoUnavailable() {
		forEachCallbackOnUiThread(OnVideoUnavailable)
	}
	
	@JavascriptInterface
	fun onVolumeUpdated(volume: Float) {
		forEachCallbackOnUiThread(OnVolumeUpdated(volume))
	}
	
	companion object {
		
		/**
		 * Name page scripts use to reach these methods; attach and detach must use this same value
		 * so removal matches what was added.
		 */
		const val JAVASCRIPT_OBJECT = "PlayerStateManager"
	}
}
