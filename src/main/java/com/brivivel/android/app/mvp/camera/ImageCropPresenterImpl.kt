/*
 * Implements the crop flow with coroutines from BasePresenterKt. precacheImage decodes the source
 * image on the IO dispatcher within MAX_IMAGE_SIZE, stores the bitmap through InternalFileManager,
 * and returns the internal URI together with the bitmap. cropImage turns on the view's progress
 * state and asks it to crop. onImageCropped then compresses the result, writes it to the internal
 * URI and turns progress off. The imagePrecaching flag keeps the precaching state so that a view
 * attaching while a load is running is shown that it is busy.
 */
package com.brivivel.android.app.mvp.camera

import android.graphics.Bitmap
import android.net.Uri
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.utils.PhotoUtils
import com.brivivel.android.app.utils.helpers.InternalFileManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageCropPresenterImpl : BasePresenterKt<ImageCropPresenter.View>(),
    ImageCropPresenter {

    companion object {

        /**
         * Equals 4 * 1024 = 4096, and serves both as the decode bound and as the size passed to
         * the view's crop request.
         */
        private const val MAX_IMAGE_SIZE = 4 * 1024
    }

    private var imagePrecaching: Boolean = false

    private suspend fun loadBitmap(imageUri: Uri): Bitmap {
        return withContext(Dispatchers.IO) {
            return@withContext PhotoUtils.fromUri(imageUri, MAX_IMAGE_SIZE)
        }
    }

    private fun onImagePrecaching(inProgress: Boolean) {
        imagePrecaching = inProgress
        view?.onImageProcessing(imagePrecaching)
    }

    override fun cropImage() {
        view?.let { view ->
            view.onImageProcessing(true)
            view.onImageCrop(MAX_IMAGE_SIZE);
        }
    }

    override fun onAttach() {
        super.onAttach()
        view?.onImageProcessing(imagePrecaching)
    }

    override fun onImageCropped(internalImageUri: Uri, bitmap: Bitmap) {
        launch {
            runCatching {
                // use closes the buffer after the awaited write, and the URI returned by putAsync
                // becomes the success value.
                return@runCatching ByteArrayOutputStream().use {
                    PhotoUtils.compressImage(bitmap, it)
                    with(InternalFileManager.get()) {
                        putAsync(internalImageUri, ByteArrayInputStream(it.toByteArray()))
                    }.await()
                }
            }
                .onSuccess {
                    view?.onImageProcessing(false)
                    view?.onImageSaved(it)
                }
                .onFailure {
                    view?.onImageProcessing(false)
                    view?.onImageSavingFailed()
                }
        }
    }

    override fun precacheImage(imageUri: Uri) {
        launch {
            // Errors from decoding or storing go to onFailure, and the busy flag is cleared after
            // either outcome, before the result callback runs.
            runCatching<Pair<Uri, Bitmap>> {
                onImagePrecaching(true)
                val bitmap = loadBitmap(imageUri)
                val internalUri = with(InternalFileManager.get()) { putAsync(imageUri, bitmap) }.await()
                return@runCatching internalUri to bitmap
            }
                .also { onImagePrecaching(false) }
                .onSuccess { (internalUri, image) ->
                    view?.onInternalImageReceived(internalUri, image);
                }
                .onFailure {
                    view?.onImagePrecachingFailed(it);
                }
        }
    }

    override fun removePrecachedImage(internalImageUri: Uri) {
        val fileManager = InternalFileManager.get()
        try {
            // Any exception thrown by the removeAsync call itself is swallowed, and its result is
            // neither awaited nor checked.
            with(fileManager) { removeAsync(internalImageUri) }
        } catch (ignored: Throwable) {
        }
    }
}
