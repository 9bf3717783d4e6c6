/*
 * Lets a Picasso request load straight into a SubsamplingScaleImageView through a target that
 * manages the loading and retry views.
 */
package com.brivivel.android.app.utils.images

import android.view.View
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.squareup.picasso.RequestCreator

fun RequestCreator.into(imageView: SubsamplingScaleImageView,
                        loadingView: View? = null,
                        retryView: View? = null) {
    val target = SubsamplingScaleImageViewTarget(imageView, loadingView, retryView)
    // Picasso keeps only a weak reference to a Target, so storing it in the view's tag keeps it
    // alive until its callbacks run.
    imageView.tag = target
    into(target)
}
