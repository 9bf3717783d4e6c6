/*
 * Builds a bottom bar whose content is a SpeakerSnackBarView, which also runs the bar's show and
 * hide animations. make finds a host from any view, inflates the card into it unattached and
 * installs NoSwipeSnackBarBehavior; init then makes the bar's wrapper view a transparent, padded
 * frame.
 */
package com.brivivel.android.app.widget.snackbar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.brivivel.android.app.R
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.widget.behavior.NoSwipeSnackBarBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar

class SpeakerSnackBar(parent: ViewGroup, view: SpeakerSnackBarView) : BaseTransientBottomBar<SpeakerSnackBar>(parent, view, view) {

    companion object {

        /**
         * Walks toward the root and stops at the first CoordinatorLayout or the window content
         * frame; otherwise it keeps the highest FrameLayout passed, or null if there is none.
         */
        private fun findSuitableParent(view: View): ViewGroup? {
            var suitableParent: ViewGroup? = null
            var target: View? = view
            do {
                if (target is CoordinatorLayout) {
                    suitableParent = target
                    break
                }
                if (target is FrameLayout) {
                    if (target.id == android.R.id.content) {
                        suitableParent = target
                        break
                    }
                    suitableParent = target
                }
                target = target?.parent as? View
            } while (target != null)
            return suitableParent
        }

        @JvmStatic
        fun make(view: View): SpeakerSnackBar {
            // Throws when no ancestor qualifies, so the view must sit under a FrameLayout or
            // CoordinatorLayout.
            val parent = findSuitableParent(view) ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            return LayoutInflater.from(view.context).inflate(
                R.layout.snackbar_session_speaker,
                parent,
                false
            ).let {
                // The cast fails if the layout's root is not a SpeakerSnackBarView.
                SpeakerSnackBar(parent, it as SpeakerSnackBarView)

                    .also { snackbar ->
                    snackbar.behavior = NoSwipeSnackBarBehavior()
                }

            }
        }
    }

    init {
        (this.view as ViewGroup).apply {
            setBackgroundColor(Color.TRANSPARENT)
            val padding = 16.dpToPx()
            setPadding(padding, padding, padding, padding)
            // With clipping off, anything the card draws past its own bounds can show in the 16 dp
            // padding.
            clipChildren = false
            clipToPadding = false
        }

    }
}
