/*
 * Manages local audio and video for the conference. It checks runtime permissions before touching
 * any device and records the requested microphone and camera state in atomic flags. createMedia
 * builds a DeviceLocalMedia whose sources come from the camera and microphone holders' getSource,
 * and it restarts any device whose flag is already set, so toggles made before the media exists
 * carry over. setCamera and setMicrophone switch the device and mute the current media to match.
 * clear drops the media and resets both holders. connectionTag reports the speaker id along with
 * both flags.
 */
package com.brivivel.lanvozo.conference.localmedia

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.view.View
import com.brivivel.lanvozo.ConferenceMetadata
import com.brivivel.lanvozo.conference.ConnectionTag
import java.util.concurrent.atomic.AtomicBoolean

class LocalMediaManager(private val context: Context) {

    private val cameraMedia = CameraMedia(context)
    private val microphoneMedia = MicrophoneMedia(context)
    /**
     * These flags keep the requested state even while no media exists; createMedia and
     * connectionTag read them.
     */
    private val micEnabled = AtomicBoolean()
    private val cameraEnabled = AtomicBoolean()
    private var deviceLocalMedia: DeviceLocalMedia? = null
    private var speakerId: String? = null
    var connectionMediaId: String? = null
        private set

    private fun isPermissionGranted(permission: String): Boolean {
        // Checks the permission for this app's own process and uid.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
    }

    fun addCameraListener(cameraListener: (Boolean, View) -> Unit) {
        cameraMedia.addSourceListener(cameraListener)
    }

    fun addMicrophoneListener(microphoneListener: (Boolean) -> Unit) {
        microphoneMedia.addSourceListener(microphoneListener)
    }

    fun clear() {
        deviceLocalMedia = null
        // reset also drops all listeners, so callers have to add them again after clear.
        cameraMedia.reset()
        microphoneMedia.reset()
    }

    fun createMedia(): DeviceLocalMedia {
        return when {
            isPermissionGranted(Manifest.permission.CAMERA)
                && isPermissionGranted(Manifest.permission.RECORD_AUDIO) -> {
                // cameraMedia.start creates a camera source when none exists, but
                // microphoneMedia.start acts only on an audio source that already exists.
                DeviceLocalMedia(microphoneMedia::getSource, cameraMedia::getSource)
                    .apply {
                        if (micEnabled.get()) {
                            microphoneMedia.start()
                        }
                        if (cameraEnabled.get()) {
                            cameraMedia.start()
                        }
                    }
            }
            isPermissionGranted(Manifest.permission.CAMERA) -> {
                // With only camera permission, the null microphone provider makes the base class
                // treat audio as disabled.
                DeviceLocalMedia(null, cameraMedia::getSource)
                    .apply {
                        if (cameraEnabled.get()) {
                            cameraMedia.start()
                        }
                    }
            }
            isPermissionGranted(Manifest.permission.RECORD_AUDIO) -> {
                // With only audio permission, video is treated as disabled in the same way.
                DeviceLocalMedia(microphoneMedia::getSource, null)
                    .apply {
                        if (micEnabled.get()) {
                            microphoneMedia.start()
                        }
                    }
            }
            else -> DeviceLocalMedia(null, null)
        }.also {
            deviceLocalMedia = it
        }
    }

    val connectionTag: ConnectionTag
        get() = ConnectionTag(speakerId ?: "", micEnabled.get(), cameraEnabled.get())

    fun removeCameraListener(cameraListener: (Boolean, View) -> Unit) {
        cameraMedia.removeSourceListener(cameraListener)
    }

    fun removeMicrophoneListener(microphoneListener: (Boolean) -> Unit) {
        microphoneMedia.removeSourceListener(microphoneListener)
    }

    fun requestCameraPreview() {
        // Starts the camera without changing cameraEnabled, so neither connectionTag nor the
        // media's mute state changes.
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            cameraMedia.start()
        }
    }

    fun setCamera(enabled: Boolean) {
        // compareAndSet(!enabled, enabled) succeeds only on a real change; for example, a second
        // setCamera(true) does nothing, and without permission the flag stays as it was.
        if (isPermissionGranted(Manifest.permission.CAMERA)
            && cameraEnabled.compareAndSet(!enabled, enabled)
        ) {
            if (enabled) {
                cameraMedia.start()
            } else {
                cameraMedia.stop()
            }
            // Muting is skipped when the media was built without video; otherwise video is muted
            // when disabled.
            deviceLocalMedia?.takeUnless { it.videoDisabled }?.let {
                it.setVideoMuted(!enabled)
            }
        }
    }

    fun setMicrophone(enabled: Boolean) {
        if (isPermissionGranted(Manifest.permission.RECORD_AUDIO)
            && micEnabled.compareAndSet(!enabled, enabled)
        ) {
            if (enabled) {
                microphoneMedia.start()
            } else {
                microphoneMedia.stop()
            }
            // Same rule for audio: media built without a microphone provider is never muted or
            // unmuted here.
            deviceLocalMedia?.takeUnless { it.audioDisabled }?.let {
                it.setAudioMuted(!enabled)
            }
        }
    }

    fun stopCameraPreview() {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            cameraMedia.stop()
        }
    }

    /**
     * connectionTag reads speakerId, so later tags carry this clientTag.
     */
    fun updateMediaMetadata(metadata: ConferenceMetadata) {
        speakerId = metadata.clientTag
        connectionMediaId = metadata.mediaId
    }
}
