/*
 * A toolbar that limits how many visible menu items are pinned as action buttons. It also mirrors
 * each checkable item's checked state onto the selected state of its action view. That state is
 * refreshed after each layout, in checkControl, and after clicks handled through the wrapped
 * listener.
 */
package com.brivivel.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.iterator

class PlayerToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * Negative means no limit, so every visible item is pinned.
     */
    private var maxVisible = -1

    private var wrappedClickListener: OnMenuItemClickListener? = null

    init {
        updateControlsLayout()
    }

    private fun updateControlsLayout() {
        val visibleActions = menu.iterator().asSequence()
            .filter { item -> item.isVisible }
            .toList()
        updateVisibleActions(visibleActions)
    }

    private fun updateVisibleActions(actions: List<MenuItem>) {
        // With more visible items than the limit, one fewer than the limit is pinned. For example,
        // a limit of 3 with 5 items pins the first 2 and shows the rest only if there is room,
        // while 3 items are all pinned.
        val n = if (maxVisible < 0) {
            actions.size
        } else {
            if (actions.size > maxVisible) {
                maxVisible - 1
            } else {
                maxVisible
            }
        }
        actions.onEachIndexed { index, actionMenuItem ->
            actionMenuItem.setShowAsAction(
                if (index < n) {
                    MenuItem.SHOW_AS_ACTION_ALWAYS
                } else {
                    MenuItem.SHOW_AS_ACTION_IF_ROOM
                }
            )
        }
    }

    fun checkControl(id: Int, checked: Boolean) {
        // Checking a control also makes it visible.
        showControl(id, true)

        val item = menu.findItem(id) ?: return
        if (item.isCheckable) {
            item.isChecked = checked
            val view = findViewById<View>(item.itemId)
            view?.isSelected = item.isChecked
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs over all menu items after each layout; items without a found view are skipped.
        for (item in menu) {
            val view: View? = findViewById(item.itemId)
            view?.isSelected = item.isCheckable && item.isChecked
        }
    }

    fun setMaxVisibleControls(count: Int) {
        maxVisible = count
        updateControlsLayout()
        requestLayout()
    }

    override fun setOnMenuItemClickListener(listener: OnMenuItemClickListener?) {
        wrappedClickListener = listener
        super.setOnMenuItemClickListener { menuItem ->
            val result = wrappedClickListener?.onMenuItemClick(menuItem)
            // When no listener is set, the click is reported as unhandled.
            if (result != null) {
                val view: View? = findViewById(menuItem.itemId)
                view?.isSelected = menuItem.isCheckable && menuItem.isChecked
                result
            } else {
                false
            }
        }
    }

    fun showControl(id: Int, show: Boolean) {
        val item = menu.findItem(id)
        item?.isVisible = show
    }
}
