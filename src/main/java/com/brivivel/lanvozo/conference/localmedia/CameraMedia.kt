/*
 * Keeps one camera preview and a camera source built on it at 1280x720 and 30 fps, and reports
 * on/off changes to listeners. getSource hands out the current source until it is destroyed, then
 * builds a new one on the same preview and config. start, stop and reset drive the source's
 * asynchronous start and stop, and each listener gets the new state and the preview view only once
 * that step succeeds. reset also destroys the source and drops every listener.
 */
package com.brivivel.lanvozo.conference.localmedia

import android.content.Context
import android.util.Log
import android.view.View
import fm.lanvozo.VideoConfig
import fm.lanvozo.android.CameraPreview
import fm.lanvozo.android.CameraSource
import app.transport.VideoScaleMode

class CameraMedia(context: Context) {

    companion object {
        private const val TAG = "CameraMedia"
    }

    private val cameraPreview = CameraPreview(context, VideoScaleMode.Cover)
    private val videoConfig = VideoConfig(1280, 720, 30.0)
    private var cameraSource: CameraSource? = null
    /**
     * Held as an immutable set that is swapped for a copy on each add or remove, so the same
     * lambda added twice is kept once, and removal needs that same instance.
     */
    private var listeners = setOf<(Boolean, View) -> Unit>()

    private fun notifyCamera(cameraEnabled: Boolean) {
        for (listener in listeners) {
            listener(cameraEnabled, cameraPreview.view)
        }
    }

    fun addSourceListener(listener: (Boolean, View) -> Unit) {
        listeners = listeners + listener
    }

    fun getSource(): CameraSource {
        // Example: after reset destroys the source, the next call builds a fresh CameraSource,
        // which later getSource calls then reuse.
        return cameraSource?.takeIf { !it.isDestroyed() } ?: CameraSource(cameraPreview, videoConfig).also {
            cameraSource = it
        }
    }

    fun removeSourceListener(listener: (Boolean, View) -> Unit) {
        listeners = listeners - listener
    }

    fun reset() {
        // The source is destroyed only after stop succeeds; if stop fails, it stays undestroyed
        // and getSource keeps returning it.
        cameraSource?.takeIf { !it.isDestroyed() }?.also { source ->
            source.stop().then({
                notifyCamera(false)
                source.destroy()
            }, null).fail {
                Log.d(TAG, "Unable to reset camera", it)
            }
        }

        listeners = setOf()
    }

    fun start() {
        val source = getSource()

        // Skipped when the source is already started, so listeners get no duplicate true.
        if (!source.isStarted) {
            source.start()
                .then({
                    notifyCamera(true)
                }, null)
                .fail({
                    Log.d(TAG, "Unable to turn ON camera", it)
                })
        }
    }

    fun stop() {
        // Does nothing when no source exists yet or it was destroyed; unlike start, it never
        // creates one.
        cameraSource?.takeIf { !it.isDestroyed() }?.also { source ->
            source.stop()
                .then({
                    notifyCamera(false)
                }, null)
                .fail({
                    Log.d(TAG, "Unable to turn OFF camera", it)
                })
        }
    }
}
