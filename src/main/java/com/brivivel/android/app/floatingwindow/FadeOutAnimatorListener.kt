/*
 * Hides the floating window's card once its fade-out animation stops, then calls the completion
 * callback.
 */
package com.brivivel.android.app.floatingwindow

import android.animation.Animator
import android.view.View
import com.brivivel.android.app.utils.AnimationUtils

class FadeOutAnimatorListener(
    private val holder: FloatingWindowViewHolder,
    private val onFinished: () -> Unit
) : AnimationUtils.CommonAnimatorListener() {
    /**
     * A cancel takes the same path as an end, so onFinished runs either way.
     */
    override fun onAnimationCancel(animation: Animator?) {
        holder.cardView.visibility = View.GONE
        onFinished.invoke()
    }

    override fun onAnimationEnd(animation: Animator?) {
        holder.cardView.visibility = View.GONE
        onFinished.invoke()
    }
}
