/*
 * A clickable label showing the selected item's icon with a trailing chevron, plus its title
 * unless collapsed; clicks go only to onSelectView. Setting selectedItem or collapsed redraws
 * through updateState. While attached, it listens to the parent's layout transition so it can
 * request a new layout once its own transition ends.
 */
package com.brivivel.android.app.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.brivivel.android.app.R

class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : TintedTextView(context, attrs, defStyleAttr) {

    var onSelectView: (() -> Unit)? = null

    var selectedItem: Item? = null
        set(value) {
            field = value
            updateState()
        }

    var collapsed: Boolean = false
        set(value) {
            field = value
            updateState()
        }

    init {
        setOnClickListener {
            onSelectView?.invoke()
        }
    }

    /**
     * Does nothing until selectedItem is set, so setting collapsed first takes effect only once an
     * item is set. Collapsing clears the text but keeps both drawables.
     */
    private fun updateState() {
        selectedItem?.let {
            setCompoundDrawablesRelativeWithIntrinsicBounds(it.drawableId, 0, R.drawable.ic_chevron_down, 0)
            text = if (collapsed) null else it.getTitleText(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // parent may be null or not a ViewGroup; only a ViewGroup with a LayoutTransition gets the
        // listener, and detach removes it from the same parent's transition.
        parent.let {
            if (it is ViewGroup) {
                it.layoutTransition?.addTransitionListener(transitionListener)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        parent.let {
            if (it is ViewGroup) {
                it.layoutTransition?.removeTransitionListener(transitionListener)
            }
        }
    }

    private val transitionListener = object: LayoutTransition.TransitionListener {
        override fun endTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {
            // Transitions of other children in the same container are ignored.
            if (view == this@SwitchView) {
                requestLayout()
            }
        }

        override fun startTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) = Unit
    }

    /**
     * getTitleText defaults to the string resource titleId; implementers may override it to build
     * the text another way.
     */
    interface Item {
        val titleId: Int

        val drawableId: Int

        fun getTitleText(context: Context): CharSequence = context.getString(titleId)
    }

}
