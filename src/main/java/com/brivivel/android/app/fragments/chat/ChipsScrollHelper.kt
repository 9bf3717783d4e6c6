/*
 * Manages the horizontal chip row above an attendee search field as chips are added or removed. It
 * finds its four views in the given root and registers itself as the chip group's hierarchy
 * listener. With that, it switches the row between an empty state (padding clipping on, search
 * hint shown) and a populated state (clipping off, scroll listener installed, no hint).
 */
package com.brivivel.android.app.fragments.chat

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.chat.listeners.ChipsScrollChangeListener
import app.chat.listeners.ScrollToSelectedChipRunnable
import com.brivivel.android.app.R
import com.brivivel.android.app.widget.HorizontalScrollView
import com.google.android.material.chip.ChipGroup

class ChipsScrollHelper(
        view: View
) : ViewGroup.OnHierarchyChangeListener {

    val chipGroup: ChipGroup =
            view.findViewById(R.id.participant_chips)

    val scrollView: HorizontalScrollView =
            view.findViewById(R.id.participant_chips_scroll)

    val searchInput: EditText =
            view.findViewById(R.id.attendee_search)

    val searchLabel: TextView =
            view.findViewById(R.id.search_label)

    init {
        chipGroup.setOnHierarchyChangeListener(this)
    }

    override fun onChildViewAdded(parent: View, child: View) {
        scrollView.run {
            val chipCount = chipGroup.childCount
            // A count of 1 means the row just went from empty to one chip, so the populated-state
            // setup runs once per such change. Every add, including that one, then schedules a
            // scroll to the selected chip.
            if (chipCount == 1) {
                clipToPadding = false
                setScrollChangedListener(ChipsScrollChangeListener(this@ChipsScrollHelper))
                searchInput.setHint(null)
            }
            parent.post(ScrollToSelectedChipRunnable(this, this@ChipsScrollHelper))
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        scrollView.run {
            val chipCount = chipGroup.childCount
            // A count of 0 undoes the populated-state setup, dropping the scroll listener and
            // restoring the search hint.
            if (chipCount == 0) {
                clipToPadding = true
                setScrollChangedListener(null)
                searchInput.setHint(R.string.search)
            }
        }
    }

    /** Brings the given chip into view once the row has laid it out. */
    fun scrollToChip(chip: View) {
        // Posted so the chip's position is read later; a chip whose left edge sits at 240 px
        // scrolls the row to x = 240.
        scrollView.post { scrollView.smoothScrollTo(chip.left, 0) }
    }
}
