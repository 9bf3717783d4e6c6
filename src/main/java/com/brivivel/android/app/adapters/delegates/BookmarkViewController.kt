/*
 * Wraps a row's bookmark ImageView: it swaps between active and inactive icons and toggles
 * visibility. On a click it vibrates, lets the FollowBookmarkController toggle the item, shows the
 * returned state and plays a scale animation when the item became bookmarked. Instances come only
 * from create and findById, which return null when the view is missing, so holders keep the
 * controller nullable.
 */
package com.brivivel.android.app.adapters.delegates

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Vibrator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import com.brivivel.android.app.R
import com.brivivel.android.app.data.Followable
import com.brivivel.android.app.utils.actions.Action0
import com.brivivel.android.app.widget.controller.FollowBookmarkController
import kotlin.jvm.JvmStatic

/**
 * Custom animation and logic for bookmark button.
 * Visibility of the bookmark image widget is set with showBookmark.
 */
class BookmarkViewController private constructor(val bookmarkView : ImageView) {

    fun animate() {
        // Shrinks to 80% over 150 ms, then pops back to full size over 450 ms with overshoot, 600
        // ms in all.
        val shrinkAnimator = ValueAnimator.ofFloat(1f, 0.8f).apply {
            addUpdateListener {
                bookmarkView.scaleX = animatedValue as Float
                bookmarkView.scaleY = animatedValue as Float
            }
            duration = 150
            interpolator = AccelerateDecelerateInterpolator()
        }

        val popAnimator = ValueAnimator.ofFloat(0.8f, 1f).apply {
            addUpdateListener {
                bookmarkView.scaleX = animatedValue as Float
                bookmarkView.scaleY = animatedValue as Float
            }
            duration = 450
            interpolator = OvershootInterpolator()
        }

        AnimatorSet().apply {
            playSequentially(shrinkAnimator, popAnimator)
            start()
        }
    }

    /**
     * With a null controller nothing changes, so the icon and click listener from an earlier bind
     * stay in place.
     */
    fun bind(bookmarkController: FollowBookmarkController?, item: Followable) {
        bookmarkController?.apply {
            setBookmarked(isBookmarked(item))

            // Each bind replaces the listener, so a recycled view acts only on the item it was
            // last bound to.
            setClickListener(Action0 {
                vibrate(bookmarkView.context)

                // The controller's return value is taken as the new state; the animation plays
                // only when bookmarking, not when removing.
                val bookmarked = onBookmarkClicked(item)
                setBookmarked(bookmarked)

                if (bookmarked) animate()
            })
        } ?: return
    }

    fun setBookmarked(bookmarked: Boolean) {
        val icon = if (bookmarked)
            R.drawable.ic_bookmark_active
        else
            R.drawable.ic_bookmark

        bookmarkView.setImageResource(icon)
    }

    fun setClickListener(clickListener: Action0?) {
        // Passing null removes any earlier listener.
        if (clickListener == null) {
            bookmarkView.setOnClickListener(null)
        } else {
            bookmarkView.setOnClickListener { clickListener.call() }
        }
    }

    fun showBookmark(show : Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        bookmarkView.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        private const val VIBRATION_DURATION = 20L

        /**
         * A missing view yields null instead of a controller.
         */
        fun create(root : ImageView?) = root?.let { BookmarkViewController(it) }

        fun findById(parent : View, resId : Int) =
                parent.findViewById<ImageView>(resId).let {
                    create(it)
                }

        @JvmStatic
        fun vibrate(context : Context) {
            // Vibrator.vibrate(long) needs the VIBRATE permission and vibrates for 20 ms here.
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VIBRATION_DURATION)
        }

    }
}
