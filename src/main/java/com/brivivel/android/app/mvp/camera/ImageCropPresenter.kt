/*
 * Defines the contract for an image-crop screen: the presenter copies a picked image into internal
 * storage and returns its bitmap, asks the view to crop within a size bound, then saves the
 * cropped bitmap, reporting progress and failures through the View callbacks.
 */
package com.brivivel.android.app.mvp.camera

import android.graphics.Bitmap
import android.net.Uri
import com.brivivel.android.app.mvp.Presenter

interface ImageCropPresenter : Presenter<ImageCropPresenter.View> {

    interface View {
        fun onImageCrop(maxImageSize: Int)
        fun onInternalImageReceived(imageUri: Uri, image: Bitmap)
        fun onImageSaved(internalImageUri: Uri)
        fun onImageProcessing(inProgress: Boolean)
        fun onImageSavingFailed()
        fun onImagePrecachingFailed(ex: Throwable)
    }

    fun precacheImage(imageUri: Uri)
    fun removePrecachedImage(internalImageUri: Uri)
    fun onImageCropped(internalImageUri: Uri, bitmap: Bitmap)
    fun cropImage()
}
