/*
 * Gives callers access to the shared WebPlayerHelper and initializes it with the context as soon
 * as an instance is built. Player state and non-empty events come out as flows from the helper's
 * channels. Play, Pause, CheckPlayer and restore commands are not run here but handed to callbacks
 * that the caller supplies. Restoring serializes the helper's stored stream state to JSON with the
 * Jackson mapper.
 */
package com.brivivel.android.app.providers.players

import android.content.Context

import com.brivivel.android.app.model.features.items.WebStream
import com.brivivel.android.app.utils.stream.webplayer.WebPlayerCommand
import com.brivivel.android.app.utils.stream.webplayer.WebPlayerHelper
import com.brivivel.android.app.utils.stream.webplayer.WebPlayerState
import com.brivivel.android.app.utils.stream.webplayer.WebPlayerStateWatcher
import com.brivivel.android.app.utils.stream.webplayer.WebStreamEvent
import com.fasterxml.jackson.databind.ObjectMapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterNot

class WebPlayerProvider(private val context: Context, private val jsonMapper: ObjectMapper) {

  init {
    WebPlayerHelper.initialize(context)
  }

  fun webPlayerUpdatesFlow(): Flow<WebPlayerState> = WebPlayerHelper.stateChannel.asFlow()

  /**
   * Drops WebStreamEvent.None so collectors see only real events. resolveEvent asks the helper to
   * clear the current one.
   */
  fun webPlayerEventsFlow(): Flow<WebStreamEvent> =
    WebPlayerHelper.eventsChannel.asFlow().filterNot{ it == WebStreamEvent.None }

  fun startPlayer(
    onStartPlayerCommand: (WebPlayerCommand) -> Unit
  ) {
    onStartPlayerCommand.invoke(WebPlayerCommand.Play)
  }

  fun pausePlayer(
    onPausePlayerCommand: (WebPlayerCommand) -> Unit
  ) {
    onPausePlayerCommand.invoke(WebPlayerCommand.Pause)
  }

  fun checkPlayer(
    onCheckPlayerCommand: (WebPlayerCommand) -> Unit
  ) {
    onCheckPlayerCommand.invoke(WebPlayerCommand.CheckPlayer)
  }

  fun leave() {
    WebPlayerHelper.leave()
  }

  fun watch(stream: WebStream) {
    WebPlayerHelper.subscribe(stream)
  }

  fun restorePlayerState(
    stream: WebStream,
    onRestoreCommandReceived: (WebPlayerCommand) -> Unit
  ) {
    // Acts only when the stored stream's id matches the given stream. For example, a stored id "a"
    // with a requested id "b" means the callback is never invoked.
    WebPlayerHelper.stateChannel.value
      .takeIf { it.stream?.id == stream.id }
      ?.let {
        onRestoreCommandReceived.invoke(
          WebPlayerCommand.ApplyState(jsonMapper.writeValueAsString(it.streamState))
        )
      }
  }

  fun getCurrentStream(): WebStream? = WebPlayerHelper.stateChannel.value.stream

  fun requestHtmlPlayer(
    stream: WebStream,
    fullScreen: Boolean,
    onPlayerReceived: (String) -> Unit
  ) {
    // When the helper returns no HTML, onPlayerReceived is not called.
    WebPlayerHelper.getPlayerHtml(context, stream, fullScreen)?.let{
        onPlayerReceived.invoke(it)
      }
  }

  fun createPlayerStateWatcher(): WebPlayerStateWatcher = WebPlayerHelper.createStateWatcher()

  fun resolveEvent() {
    WebPlayerHelper.clearEvent()
  }
}
