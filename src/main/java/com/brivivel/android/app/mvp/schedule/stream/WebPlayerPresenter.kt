/*
 * Declares the contract between a web stream player presenter and its view. The presenter takes a
 * `WebStream` with a session id and receives playback and lifecycle calls. The view loads player
 * HTML, runs player commands, gets stream events, and lends out its `WebView` on attach and
 * detach.
 */
package com.brivivel.android.app.mvp.schedule.stream

import android.webkit.WebView

import com.brivivel.android.app.model.features.items.WebStream
import com.brivivel.android.app.mvp.Presenter
import com.brivivel.android.app.utils.stream.webplayer.WebPlayerCommand
import com.brivivel.android.app.utils.stream.webplayer.WebStreamEvent

interface WebPlayerPresenter : Presenter<WebPlayerPresenter.View> {

    interface View {

        /**
         * The empty default bodies let a view ignore start and pause.
         */
        fun onStreamStarted(){}
        fun onStreamPaused(){}
        fun onPlayerCommand(command: WebPlayerCommand)
        fun onStreamEvent(event: WebStreamEvent)
        fun onLoadPlayer(playerHtml: String)
        fun onAttachWebView(onAttach: (WebView) -> Unit)
        fun onDetachWebView(onDetach: (WebView) -> Unit)
    }

    fun play()
    fun pause()
    fun resolveEvent()
    fun leave()
    fun setStream(stream: WebStream, sessionId: String)
    fun showAsFullscreen()
    fun onVideoDetached()

}
