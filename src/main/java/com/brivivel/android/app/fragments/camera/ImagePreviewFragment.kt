/*
 * Shows one image from ImagePreviewParams full screen in a zoomable subsampling view, with a
 * toolbar that can be toggled. Picasso loads the image, scaled down to fit within the largest
 * bitmap dimension from PhotoUtils, and delivers it through the target field, whose pending
 * request is cancelled in onDestroyView. The view takes part in a shared element transition whose
 * name is cleared on back press. Tapping the image shows or hides the toolbar and the system bars
 * together through updateSystemUiVisibility, which rewrites the decor view's flags.
 */
package com.brivivel.android.app.fragments.camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import app.navigation.params.FragmentArgs

import com.brivivel.android.app.R
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.params.ImagePreviewParams
import com.brivivel.android.app.utils.PhotoUtils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.images.PicassoProvider
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ImagePreviewFragment : BaseAppFragmentKt(),
        ParametrizedFragment<ContentParams> {

    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val imagePreview by bindView<SubsamplingScaleImageView>(R.id.image_preview)

    /**
     * Read once when the fragment is constructed and used as both the width and height limit.
     */
    private val maxImageSize = PhotoUtils.getMaxSupportedBitmapDimension()

    override fun getParams(): ContentParams = FragmentArgs.getContentParams(this)

    override fun getLayoutResource(): Int = R.layout.fragment_image_preview

    override fun hideSystemToolbar(): Boolean = true

    override fun startInFullscreenMode(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imagePreview.transitionName = getString(R.string.shared_image_preview)
        activity?.apply {
            window.navigationBarColor = Color.TRANSPARENT
            // The LAYOUT flags let content draw behind the status and navigation bars without
            // hiding them; hiding is left to showControls.
            updateSystemUiVisibility {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }

        toolbar.setNavigationOnClickListener { closeFragment() }
        // Toggling from the toolbar's visibility makes it the one record of whether controls are
        // shown.
        imagePreview.setOnClickListener { showControls(!toolbar.isVisible) }

        loadImage()
    }

    override fun onBackPressed(): Boolean {
        // disable the shared element transition on the way back
        ViewCompat.setTransitionName(imagePreview, null)
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        // Cancels a pending load so the target does not set a bitmap on a destroyed view; the
        // field holds the same instance passed to into.
        PicassoProvider.get().cancelRequest(target)
        super.onDestroyView()
    }

    private fun loadImage() {
        // Missing arguments or missing params throw IllegalStateException, and params of another
        // type throw ClassCastException at the cast.
        arguments?.let { args ->
            val contentParams = args.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")
            val imageUri = (contentParams as ImagePreviewParams).imageUri

            val imageRequest = PicassoProvider.get().load(imageUri)
            // With centerInside and onlyScaleDown the ratio is kept and only larger images shrink,
            // e.g. with 4096 an 8000x4000 image becomes 4096x2048 while 1000x500 stays as is.
            imageRequest.resize(maxImageSize, maxImageSize)
            imageRequest.centerInside()
            imageRequest.onlyScaleDown()
            imageRequest.into(target)
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    private fun showControls(show: Boolean) {
        toolbar.isVisible = show

        activity?.run {
            updateSystemUiVisibility {
                // Hiding ORs in fullscreen, hide navigation and sticky immersive flags; showing
                // clears each of them.
                val uiOptions = listOf(
                        View.SYSTEM_UI_FLAG_FULLSCREEN,
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                ).fold(this) { resultUi, flag ->
                    if (show) {
                        resultUi and flag.inv()
                    } else {
                        resultUi.or(flag)
                    }
                }

                return@updateSystemUiVisibility uiOptions
            }
        }
    }

    /**
     * Reads the decor view's current flags, runs operation with them as receiver and writes the
     * result back.
     */
    private inline fun Activity.updateSystemUiVisibility(operation: Int.() -> Int) {
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility.operation()
    }

    /**
     * Kept in a field because Picasso holds targets only weakly; a local object could be collected
     * before the image arrives.
     */
    private val target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            imagePreview.setImage(ImageSource.bitmap(bitmap))
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            // do nothing
        }

        // A failed load is ignored and the view stays empty.
        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            // do nothing
        }
    }
}
