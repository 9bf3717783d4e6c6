/*
 * Owns one microphone recording source, which getSource creates on demand with the config the
 * media asks for and reuses until it is destroyed. start and stop run the source's asynchronous
 * start and stop and tell listeners true or false when the step succeeds. reset destroys the
 * source after it stops and clears the listeners. Unlike the camera holder, start never creates a
 * source.
 */
package com.brivivel.lanvozo.conference.localmedia

import android.content.Context
import android.util.Log
import fm.lanvozo.AudioConfig
import fm.lanvozo.AudioSource
import fm.lanvozo.android.AudioRecordSource

class MicrophoneMedia(private val context: Context) {

    companion object {
        private const val TAG = "MicrophoneMedia"
    }

    private var audioSource: AudioRecordSource? = null
    private var listeners = setOf<(Boolean) -> Unit>()

    private fun notifyMicrophone(micEnabled: Boolean) {
        for (listener in listeners) {
            listener(micEnabled)
        }
    }

    fun addSourceListener(listener: (Boolean) -> Unit) {
        listeners = listeners + listener
    }

    fun getSource(audioConfig: AudioConfig): AudioSource {
        // audioConfig is used only when a source is created; a source that is reused keeps the
        // config it was built with.
        return audioSource?.takeIf { !it.isDestroyed() } ?: AudioRecordSource(context, audioConfig).also {
            audioSource = it
        }
    }

    fun removeSourceListener(listener: (Boolean) -> Unit) {
        listeners = listeners - listener
    }

    fun reset() {
        // Destroys the source only after stop succeeds; if stop fails, the source is kept and
        // getSource reuses it.
        audioSource?.takeIf { !it.isDestroyed() }?.also { source ->
            source.stop().then({
                notifyMicrophone(false)
                source.destroy()
            }, null).fail {
                Log.d(TAG, "Unable to reset microphone", it)
            }
        }

        listeners = setOf()
    }

    fun start() {
        // Does nothing until getSource has created a source, or after it has been destroyed.
        audioSource?.takeIf { !it.isDestroyed() }?.start()
            ?.then({
                notifyMicrophone(true)
            }, null)
            ?.fail({
                Log.d(TAG, "Unable to turn ON microphone", it)
            })
    }

    fun stop() {
        audioSource?.takeIf { !it.isDestroyed() }?.stop()
            ?.then({
                notifyMicrophone(false)
            }, null)
            ?.fail({
                Log.d(TAG, "Unable to turn OFF microphone", it)
            })
    }
}
