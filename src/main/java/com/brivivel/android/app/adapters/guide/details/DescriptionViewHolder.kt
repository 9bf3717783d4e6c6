/*
 * Binds HTML into a web view inside an expandable panel that has a separate show-more control.
 * onBind first sets the expansion state without animation, then decides whether the panel or the
 * web view takes clicks. While the panel is collapsed, a tap first goes to onShowFullDescription.
 * If that returns true, the tap counts as handled. Otherwise the panel expands in place and
 * onExpand fades out the control.
 */
package com.brivivel.android.app.adapters.guide.details

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.utils.AnimationUtils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.ExpandablePanel
import com.brivivel.android.app.widget.FrameWebView

class DescriptionViewHolder(itemView: View
) : BaseViewHolderKt<DetailsItem.DescriptionItem>(itemView) {

    private val descriptionView: FrameWebView by bindView(R.id.description_view)
    private val expandablePanelView: ExpandablePanel by bindView(R.id.expandable_description_layout)
    private val showMoreView: View by bindView(R.id.description_show_more)
    /**
     * Returning true keeps the panel collapsed; null or false lets it expand in place.
     */
    var onShowFullDescription: (() -> Boolean)? = null

    override fun onBind(data: DetailsItem.DescriptionItem) {
        descriptionView.loadHtml(data.description.htmlString)
        val expanded = data.expanded
        // The web view takes clicks only when expanded or when the panel has nothing to expand.
        descriptionView.isClickable = expanded || !expandablePanelView.isExpandable
        expandablePanelView.setShowMoreMode(data.shadowMode, data.showMoreMode)
        if (data.expanded) {
            expandablePanelView.expand(false)
        } else {
            expandablePanelView.collapse(false)
        }
        expandablePanelView.setOnClickListener {
            when {
                // In alwaysShown mode a panel that cannot expand still handles the tap, so the
                // callback gets its chance. Otherwise the panel just stops taking clicks.
                expandablePanelView.isExpandable || data.showMoreMode == ExpandablePanel.ShowMoreMode.alwaysShown -> {
                    if (onShowFullDescription?.invoke() != true) {
                        expandablePanelView.expand()
                        onExpand()
                    }
                }
                else -> expandablePanelView.isClickable = false
            }
        }
        // Set after setOnClickListener, which makes the view clickable, so an expanded panel
        // ignores taps.
        expandablePanelView.isClickable = !data.expanded

        // "Always shown" mode keeps the control visible regardless of expansion state
        showMoreView.visibility = when {
            // Checked first, so alwaysShown overrides both the expandable and expanded checks.
            data.showMoreMode == ExpandablePanel.ShowMoreMode.alwaysShown -> View.VISIBLE
            !expandablePanelView.isExpandable -> View.GONE
            data.expanded -> View.GONE
            else -> {
                View.VISIBLE
            }
        }
    }

    private fun onExpand() {
        val fadeOutAnimator = AnimationUtils.fadeOut(showMoreView)
        fadeOutAnimator.duration = 300
        fadeOutAnimator.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                showMoreView.visibility = View.GONE
                // Alpha is reset because the holder is reused, and a later bind may make the
                // control visible again.
                showMoreView.alpha = 1f
            }
        })
        fadeOutAnimator.start()
        expandablePanelView.isClickable = false
        descriptionView.isClickable = true
    }
}
