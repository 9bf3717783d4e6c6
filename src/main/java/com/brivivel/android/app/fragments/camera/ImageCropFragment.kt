/*
 * Lets the user crop an image passed in through ImageCropParams and returns the saved result to
 * the launching activity. On start the presenter is attached and, unless an internal copy already
 * exists, asked to precache the source URI. The presenter answers through onInternalImageReceived,
 * which keeps that copy's URI and shows its bitmap. OK asks the presenter to crop, the presenter
 * calls onImageCrop with a size limit, and the asynchronous crop result reaches
 * onCropImageComplete, which hands the bitmap back to the presenter. The internal URI survives
 * recreation through saved state, and closing removes the precached copy.
 */
package com.brivivel.android.app.fragments.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import app.navigation.params.FragmentArgs

import com.brivivel.android.app.R
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.mvp.camera.ImageCropPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.params.ImageCropParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.progress.MaterialProgressView
import app.camera.crop.CropImageListener
import com.theartofdev.edmodo.cropper.CropImageView

import javax.inject.Inject

class ImageCropFragment : BaseAppFragmentKt(),
        AppStageInjectable,
        ImageCropPresenter.View,
        ParametrizedFragment<ContentParams> {

    companion object {
        /**
         * Bundle key for the precached copy's URI, so a recreated fragment does not precache
         * again.
         */
        private const val SAVED_INTERNAL_IMAGE_URI = "internal_image_uri"
    }

    /**
     * Set by injectMembers through the stage component, before any listener or lifecycle call uses
     * it.
     */
    @Inject
    lateinit var cropPresenter: ImageCropPresenter

    private val okButton by bindView<View>(R.id.attach_button)
    private val cancelButton by bindView<View>(R.id.retake_button)
    private val cropImageView by bindView<CropImageView>(R.id.crop_image_view)
    private val progressView by bindView<MaterialProgressView>(R.id.progress)
    private val bottomBar by bindView<View>(R.id.bottom_bar)

    /**
     * URI of the presenter's precached copy of the source image, null until
     * onInternalImageReceived runs; it gates precaching, goes to onImageCropped and is removed on
     * close.
     */
    private var internalImageUri: Uri? = null

    override fun getParams(): ContentParams = FragmentArgs.getContentParams(this)

    override fun getLayoutResource(): Int = R.layout.fragment_image_cropper

    override fun hideSystemToolbar(): Boolean = true

    override fun startInFullscreenMode(): Boolean = true

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.navigationBarColor = Color.BLACK
        }

        // Restoring here, before onStart, lets onStart skip precaching when a copy was made before
        // recreation.
        if (savedInstanceState != null) {
            internalImageUri = savedInstanceState.getParcelable<Uri>(SAVED_INTERNAL_IMAGE_URI)
        }

        okButton.setOnClickListener { cropPresenter.cropImage() }
        cancelButton.setOnClickListener { closeFragment() }

        cropImageView.setShowProgressBar(false)

        // The cast expects the navigation args to hold ImageCropParams; any other ContentParams
        // type throws ClassCastException.
        val cropParams = params as ImageCropParams
        val aspectRatioX = cropParams.aspectRatioX
        val aspectRatioY = cropParams.aspectRatioY
        cropImageView.setAspectRatio(aspectRatioX, aspectRatioY)
        cropImageView.setFixedAspectRatio(true)

        cropImageView.apply {
            setFixedAspectRatio(cropParams.aspectRatioFixed)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only a non-null URI is written; a missing key reads back as null, so onStart precaches
        // again.
        internalImageUri?.apply { outState.putParcelable(SAVED_INTERNAL_IMAGE_URI, this) }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart and detached in onStop, so presenter callbacks reach the view only
        // while it is started.
        cropPresenter.attachView(this)

        // Set here and cleared in onStop so crop results are not delivered to a stopped fragment.
        cropImageView.setOnCropImageCompleteListener(CropImageListener(this))

        // onStart can run again after onStop; once a copy exists, precacheImage is not repeated.
        if (internalImageUri == null) {
            val imageUri = (params as ImageCropParams).imageUri
            cropPresenter.precacheImage(imageUri)
        }
    }

    override fun onStop() {
        cropImageView.setOnCropImageCompleteListener(null)
        cropPresenter.detachView()
        super.onStop()
    }

    override fun closeFragment() {
        // Deletes the precached copy before leaving, only if one was made.
        internalImageUri?.apply { cropPresenter.removePrecachedImage(this) }
        super.closeFragment()
    }

    // view

    override fun onInternalImageReceived(imageUri: Uri, image: Bitmap) {
        internalImageUri = imageUri
        cropImageView.setImageBitmap(image)
    }

    override fun onImageCrop(maxImageSize: Int) {
        // RESIZE_INSIDE with equal limits keeps the crop inside a maxImageSize square with its
        // ratio kept, e.g. a 4000x2000 crop with 1024 becomes 1024x512.
        cropImageView.getCroppedImageAsync(maxImageSize, maxImageSize, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
    }

    fun onCropImageComplete(result: CropImageView.CropResult) {
        // Pairs the bitmap with the internal URI, so onInternalImageReceived must have run before
        // a crop completes.
        cropPresenter.onImageCropped(internalImageUri!!, result.bitmap)
    }

    override fun onImageProcessing(inProgress: Boolean) {
        if (inProgress) {
            progressView.show()
            // INVISIBLE keeps the bar's layout space while stopping its buttons from taking clicks
            // during work.
            bottomBar.visibility = View.INVISIBLE
        } else {
            progressView.hide()
            bottomBar.visibility = View.VISIBLE
        }
    }

    override fun onImageSaved(internalImageUri: Uri) {
        // Sends the saved URI as RESULT_OK data and finishes the activity; nothing happens when
        // the fragment has no activity.
        activity?.apply {
            val intent = Intent()
            intent.data = internalImageUri
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onImageSavingFailed() {
        Utils.showAlert(activity, getString(R.string.error), getString(R.string.error_cant_save_photo))
    }

    override fun onImagePrecachingFailed(ex: Throwable) {
        // The lambda passed to showAlert calls closeFragment, so a failed precache leaves the
        // screen through the usual cleanup.
        Utils.showAlert(activity, getString(R.string.error), getString(R.string.error_cant_save_photo)) {
            closeFragment()
        }
    }
}
