/*
 * Listens to web player events and feeds them, keyed by the current video id, into a
 * WebPlayerStateManager, while also raising a few plain hooks. attach turns on JavaScript and
 * installs a bridge whose only callback is this watcher; detach removes the bridge and cancels the
 * manager's running updates. State updates pass through withVideo, so they are dropped until
 * onInitialized has supplied an id and whenever the watcher is detached. Seek, end,
 * player-not-found, initialized and first-play events go to the nullable hooks whether or not the
 * watcher is attached.
 */
package com.brivivel.android.app.utils.stream.webplayer

import android.annotation.SuppressLint
import android.webkit.WebView
import java.util.concurrent.atomic.AtomicBoolean

class WebPlayerStateWatcher(
	private val stateManager: WebPlayerStateManager
) : WebPlayerCallback {
	
	/**
	 * Set by onInitialized and never cleared, so after a detach and a new attach the old id keys
	 * updates until another onInitialized arrives.
	 */
	private var videoId: String? = null
	
	private var started = AtomicBoolean()
	/**
	 * Starts true, so no state reaches the manager before the first attach.
	 */
	private var detached = AtomicBoolean(true)
	
	var onVideoEndEvent: (() -> Unit)? = null
	var onSeekEvent: ((Float, Float) -> Unit)? = null
	var onPlayerNotFound: (() -> Unit)? = null
	var onStarted: (() -> Unit)? = null
	var onInitialized: (() -> Unit)? = null
	
	private fun withVideo(block: (String) -> Unit) {
		val id = videoId
		// compareAndSet(false, false) works as a read here: it succeeds only while detached is
		// false and leaves the value unchanged.
		if (id != null && detached.compareAndSet(false, false)) {
			block.invoke(id)
		}
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	fun attach(webView: WebView) {
		// Flipping the flag means a second attach without a detach adds no second bridge and does
		// not touch the settings again.
		if (detached.compareAndSet(true, false)) {
			with(webView.settings) {
				javaScriptEnabled = true
			}
			webView.addJavascriptInterface(
				WebPlayerJsInterface(arrayOf(this)),
				WebPlayerJsInterface.JAVASCRIPT_OBJECT
			)
		}
	}
	
	fun detach(webView: WebView) {
		// Only an attached watcher removes the bridge and cancels updates; a repeated detach does
		// nothing.
		if (detached.compareAndSet(false, true)) {
			webView.removeJavascriptInterface(WebPlayerJsInterface.JAVASCRIPT_OBJECT)
			stateManager.cancelRunningUpdates()
		}
	}
	
	override fun onBuffering() {
		withVideo { id ->
			stateManager.onBuffering(id)
		}
	}
	
	override fun onInitialized(playerType: String, videoId: String) {
		// The hook runs before the new id is stored, so a state event it triggers synchronously is
		// still keyed to the previous id, or dropped if there was none.
		onInitialized?.invoke()
		this.videoId = videoId
	}
	
	override fun onMuteUpdated(muted: Boolean) {
		withVideo { id ->
			stateManager.onMuteUpdated(id, muted)
		}
	}
	
	override fun onPlayerNotFound() {
		onPlayerNotFound?.invoke()
	}
	
	override fun onPlaying(playing: Boolean) {
		// started is never reset, so onStarted fires at most once per watcher, on the first
		// playing=true, even across later videos; false never trips it.
		if (playing && started.compareAndSet(false, true)) {
			onStarted?.invoke()
		}
		withVideo { id ->
			stateManager.onPlaying(id, playing)
		}
	}
	
	override fun onPositionUpdated(position: Float) {
		withVideo { id ->
			stateManager.onPositionUpdated(id, position)
		}
	}
	
	override fun onSeek(from: Float, to: Float) {
		onSeekEvent?.invoke(from, to)
	}
	
	override fun onSpeedUpdated(speed: Float) {
		withVideo { id ->
			stateManager.onSpeedUpdated(id, speed)
		}
	}
	
	override fun onVideoAccessRestricted() {
		
	}
	
	override fun onVideoEnded() {
		onVideoEndEvent?.invoke()
	}
	
	override fun onVideoUnavailable() {
		
	}
	
	override fun onVolumeUpdated(volume: Float) {
		withVideo { id ->
			stateManager.onVolumeUpdated(id, volume)
		}
	}
}
