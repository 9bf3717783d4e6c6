/*
 * Loads an image from a URI with the Picasso instance from PicassoProvider, showing a progress
 * view fed by a progress stream while loading and a retry mark when the load fails. loadImage
 * resets this state, subscribes to progress at once only if the view is attached, and starts the
 * request; the Picasso callback hides the progress view. The SerialDisposable holds at most one
 * progress subscription, and detaching disposes it and cancels the request. A click on the image
 * retries when the retry mark is shown and otherwise goes to onImageClick.
 */
package com.brivivel.android.app.widget.image

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import com.brivivel.android.app.R
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.squareup.picasso.Callback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper

class LoadingAwareImageFrame @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0, defStyleRes: Int = 0)
:
        FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val imageView : ImageView by bindView(R.id.image)
    private val retryMark: ImageView by bindView(R.id.image_retry_loading_mark)
    private val progressView: MaterialProgressView by bindView(R.id.image_loading_progress)
    var onImageClick: ((ImageView) -> Unit)? = null

    /**
     * Setting a new subscription disposes the previous one, so reloading or reattaching never
     * leaves two progress streams updating the view.
     */
    private val subscription = SerialDisposable()
    /**
     * Remembered so that a retry click and a later attach can reuse the last URI.
     */
    private var imageUri: Uri? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_loading_aware_image_frame, this, true)

        // A click retries a failed load, otherwise it is passed on
        imageView.setOnClickListener {
            if (retryMark.visibility == View.VISIBLE) {
                loadImage(imageUri)
            }
            else {
                onImageClick?.invoke(imageView)
            }
        }
    }

    /**
     * Does nothing without a URI; a stream error is only logged, and the progress view keeps its
     * last value.
     */
    private fun watchImageLoading() {
        val uri = imageUri
        if (uri != null) {
            subscription.set(PicassoProvider.getProgress(uri)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ progressView.setProgressValue(it) }) {
                        Timber.e(it, "Failed to observe image loading progress")
                    }
            )
        }
    }

    fun loadImage(url: String?) {
        // Null or blank text, such as "  ", becomes a null URI, which hides the progress view.
        loadImage(if (url.isNullOrBlank()) null else Uri.parse(url))
    }

    fun loadImage(uri: Uri?) {
        this.imageUri = uri

        // Hiding the mark first means a click during this load goes to onImageClick instead of
        // starting another retry.
        retryMark.visibility = View.GONE

        progressView.run {
            setProgressValue(0)
            if (uri != null) show() else hide()
        }

        // While detached, subscribing is left to onAttachedToWindow, which reads the stored
        // imageUri.
        if (isAttachedToWindow) {
            watchImageLoading()
        }

        PicassoProvider.get()
                .load(this.imageUri)
                .noFade()
                .fit()
                .centerCrop()
                .into(imageView,

                    object : Callback {
                        // This is the only place the retry mark is shown, so the next click calls
                        // loadImage(imageUri) again.
                        override fun onError(e: Exception) {
                            progressView.hide()
                            retryMark.visibility = View.VISIBLE
                        }

                        override fun onSuccess() {
                            progressView.hide()
                        }
                    }
                )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        watchImageLoading()
    }

    override fun onDetachedFromWindow() {
        // An already disposed value disposes the current subscription, so no progress updates
        // reach the view while it is detached.
        subscription.set(Disposable.disposed())

        PicassoProvider.get().cancelRequest(imageView)
        super.onDetachedFromWindow()
    }

}
