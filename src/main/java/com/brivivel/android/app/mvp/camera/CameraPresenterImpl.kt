/*
 * Runs a CameraX photo screen. onAttach obtains the ProcessCameraProvider and then forwards each
 * CameraState emitted by CameraConfigProvider to the view, which shows the grid, mode and flash
 * and is told when the lens must change. bindPreview binds a preview and an ImageCapture for the
 * chosen lens, and it does nothing until onAttach's listener has stored cameraProvider.
 * RotationWatchdog reports device rotation into rotationDegrees, which sets the preview rotation
 * at bind time and the capture rotation and crop on each takePhoto. Captures are saved on a
 * single-thread executor, and results return to the view through launch.
 */
package com.brivivel.android.app.mvp.camera

import android.content.Context
import android.media.MediaActionSound
import android.net.Uri
import android.util.Rational
import android.view.Surface
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA
import androidx.camera.core.CameraSelector.DEFAULT_FRONT_CAMERA
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
import androidx.camera.core.ImageCapture.FLASH_MODE_OFF
import androidx.camera.core.ImageCapture.FLASH_MODE_ON
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.brivivel.android.app.data.reductor.meta.CameraMode
import com.brivivel.android.app.data.reductor.meta.CameraState
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.CameraConfigProvider
import com.brivivel.android.app.utils.PhotoUtils
import com.brivivel.android.app.utils.RotationWatchdog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.Executors

/**
 * Start of every captured photo's file name; PhotoUtils adds the capture time and the extension.
 */
private const val PHOTO_FILE_PREFIX = "IMG_"

class CameraPresenterImpl(
        private val context: Context,
        private val cameraConfigProvider: CameraConfigProvider
) : BasePresenterKt<CameraPresenter.View>(), CameraPresenter {

    /**
     * Capture callbacks run on this one background thread, so onImageCaptured and onCameraError
     * must hop back through launch before touching the view.
     */
    private val imageCaptureExecutor = Executors.newSingleThreadExecutor()

    private val shutterSound = MediaActionSound()

    /**
     * onRotationChanged receives the watchdog's degree values and runs only between startWatching
     * and stopWatching.
     */
    private val rotationWatchdog = RotationWatchdog(context, ::onRotationChanged, true)
    private var imageCapture: ImageCapture? = null
    private var cameraSelector: CameraSelector? = null
    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * Last reported device rotation in degrees. getRotation maps anything other than 0, 90, 180 or
     * 270 to Surface.ROTATION_0.
     */
    private var rotationDegrees: Int = 0


    /**
     * Honors the front lens only if it exists; otherwise back, then front, then back as a blind
     * fallback. Example: frontCameraSelected on a back-only device yields DEFAULT_BACK_CAMERA. Any
     * exception from hasCamera also yields the back lens.
     */
    private fun createCameraSelector(config: CameraState): CameraSelector {
        return try {
            when {
                config.frontCameraSelected && cameraProvider?.hasCamera(DEFAULT_FRONT_CAMERA) == true -> DEFAULT_FRONT_CAMERA
                cameraProvider?.hasCamera(DEFAULT_BACK_CAMERA) == true -> DEFAULT_BACK_CAMERA
                cameraProvider?.hasCamera(DEFAULT_FRONT_CAMERA) == true -> DEFAULT_FRONT_CAMERA
                else -> DEFAULT_BACK_CAMERA
            }
        } catch (e: Throwable) {
            DEFAULT_BACK_CAMERA
        }
    }


    private fun createImageCapture(config: CameraState): ImageCapture {
        return ImageCapture.Builder()
                .setCaptureMode(CAPTURE_MODE_MINIMIZE_LATENCY)
                .setFlashMode(if (config.flashEnabled) FLASH_MODE_ON else FLASH_MODE_OFF)
                .build()
    }

    private fun createPreview(): Preview {
        return Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .setTargetRotation(getRotation(rotationDegrees))
                .build()
    }


    private fun getRotation(degrees: Int): Int {
        return when (degrees) {
            0 -> {
                Surface.ROTATION_0
            }
            90 -> {
                Surface.ROTATION_90
            }
            180 -> {
                Surface.ROTATION_180
            }
            270 -> {
                Surface.ROTATION_270
            }
            else -> {
                Surface.ROTATION_0
            }
        }
    }

    // rotation is a Surface.ROTATION_* value
    private fun getPhotoDimensions(rotation: Int, ratio: Double): Rational {
        // The long side is always maxD, and the short side is ratio * maxD truncated. With ratio
        // 0.75 and maxD 4096, ROTATION_0 gives 3072/4096 and ROTATION_90 gives 4096/3072, so the
        // crop follows the device's orientation.
        val maxD = PhotoUtils.getMaxSupportedBitmapDimension()
        return when (rotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> Rational((ratio * maxD).toInt(), maxD)
            else -> Rational(maxD, (ratio * maxD).toInt())
        }
    }

    private fun initializeCamera(provider: ProcessCameraProvider) {
        cameraProvider = provider
        // Each emitted config goes to onCameraConfigUpdated together with the view that
        // launchWithView supplies to the block.
        launchWithView(cameraConfigProvider.cameraConfigUpdatesFlow()) {
            onCameraConfigUpdated(this, it)
        }
    }

    /**
     * True when nothing is bound yet or the bound lens is the opposite of the requested one.
     * Example: front requested while DEFAULT_BACK_CAMERA is bound gives true.
     */
    private fun isCameraChanged(front: Boolean): Boolean {
        return cameraSelector == null ||
                cameraSelector == if (front) DEFAULT_BACK_CAMERA else DEFAULT_FRONT_CAMERA
    }

    private fun onCameraConfigUpdated(view: CameraPresenter.View, config: CameraState) {
        view.onShowGrid(config.gridVisible)
        view.onCameraModeUpdated(config.cameraMode)
        view.onFlashEnabled(config.flashEnabled)
        if (isCameraChanged(config.frontCameraSelected)) {
            // Only a lens change triggers this. Flash needs no rebind because takePhoto reapplies
            // flashMode on every shot.
            view.onCameraConfigChanged()
        }
    }

    private fun onCameraError(error: Throwable) {
        launch {
            view?.onCameraError(error)
        }
    }

    private fun onImageCaptured(file: File) {
        launch {
            view?.let {
                // The file is scanned before the view gets its Uri.
                PhotoUtils.scanFile(context, file.absolutePath)
                it.onPhotoCaptured(Uri.fromFile(file))
            }
        }
    }


    private fun onRotationChanged(newRotationDegrees: Int) {
        // Repeated reports of the same rotation are dropped. The view sees the old and new values
        // before the field is overwritten.
        if (newRotationDegrees != rotationDegrees) {
            view?.onDeviceRotated(rotationDegrees, newRotationDegrees)
            rotationDegrees = newRotationDegrees
        }
    }

    override fun bindPreview(
            lifecycleOwner: LifecycleOwner,
            surfaceProvider: Preview.SurfaceProvider) {

        val provider = cameraProvider ?: return

        // Clears the previous lens's use cases before the new preview and capture are bound.
        provider.unbindAll()
        //bind use cases to camera
        val state = cameraConfigProvider.state

        val selector = createCameraSelector(state)

        // Kept for isCameraChanged, which compares later config updates against this lens.
        cameraSelector = selector

        val preview = createPreview().apply {
            setSurfaceProvider(surfaceProvider)
        }
        val capture = createImageCapture(state)
        imageCapture = capture

        provider.bindToLifecycle(
                lifecycleOwner,
                selector,
                preview,
                capture
        )

        // Reports the lens actually bound, which can differ from frontCameraSelected when that
        // lens is missing.
        view?.onFrontCameraEnabled(selector == DEFAULT_FRONT_CAMERA)
    }

    override fun enableFlash(enable: Boolean) {
        cameraConfigProvider.enableFlash(enable)
    }

    override fun onAttach() {
        // Old captured photos are removed off the main thread while the provider loads.
        launch(Dispatchers.Default) {
            PhotoUtils.removeCapturedPhotos(context)
        }
        val future = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor, so cameraProvider is set and the config
        // collection starts on the main thread.
        future.addListener({
            val provider = future.get()
            initializeCamera(provider)
        }, ContextCompat.getMainExecutor(context))
    }

    override fun showGrid(show: Boolean) {
        cameraConfigProvider.showGrid(show)
    }

    override fun startPreview() {
        rotationWatchdog.startWatching()
        // Asks the view to rebind even when the lens is unchanged, because stopPreview unbound
        // everything.
        view?.onCameraConfigChanged()
    }

    override fun stopPreview() {
        rotationWatchdog.stopWatching()
        cameraProvider?.unbindAll()
        // The view is told the rotation returned to 0, matching the reset below, so the next
        // watchdog report counts as a change.
        view?.onDeviceRotated(rotationDegrees, 0)
        rotationDegrees = 0
    }

    override fun switchCamera() {
        cameraConfigProvider.switchCamera()
    }

    override fun switchMode(mode: CameraMode) {
        cameraConfigProvider.selectMode(mode)
    }

    override fun takePhoto() {
        val cameraState = cameraConfigProvider.state
        val outputFile = PhotoUtils.createPhotoFile(context, PHOTO_FILE_PREFIX)

        val metadata = ImageCapture.Metadata().apply {
            // Front-camera photos are saved mirrored, so they look like the preview.
            isReversedHorizontal = cameraConfigProvider.state.frontCameraSelected
        }

        val outputOptions = ImageCapture.OutputFileOptions.Builder(outputFile)
                .setMetadata(metadata)
                .build()

        val rotation = getRotation(rotationDegrees)

        imageCapture?.let {
            // The preview rotation is fixed at bind time, but each capture uses the rotation
            // current at the moment of the shot.
            it.targetRotation = rotation

            it.setCropAspectRatio(getPhotoDimensions(rotation, cameraState.cameraMode.ratio))

            // Flash is read from the state at shot time, so toggling it takes effect without
            // rebinding.
            val flashMode = if (cameraState.flashEnabled) {
                FLASH_MODE_ON
            } else {
                FLASH_MODE_OFF
            }
            it.flashMode = flashMode

            it.takePicture(
                    outputOptions,
                    imageCaptureExecutor,
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(results: ImageCapture.OutputFileResults) {
                            onImageCaptured(outputFile)
                        }

                        override fun onError(exception: ImageCaptureException) {
                            onCameraError(exception)
                        }

                    })
        }

        // The sound plays even when imageCapture is null and no picture is taken.
        shutterSound.play(MediaActionSound.SHUTTER_CLICK)
    }


}
