/*
 * Shows a list of menu items in a bottom sheet dialog, with subclasses supplying the title, the
 * title style and the adapter. Items come from the fragment arguments under MENU_ITEMS. In
 * onViewCreated the title is filled and the adapter gets the items and a click listener. A click
 * closes the sheet, then passes the item to onItemClick. On each resume the dialog window is sized
 * by orientation and screen width.
 */
package com.brivivel.android.app.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx

abstract class AbstractBottomSheetMenuFragment<T : BottomMenuItem> : BottomSheetDialogFragment() {

    private val titleView: TextView by bindView(R.id.title)
    private val multilineTitleView: TextView by bindView(R.id.multiline_title)
    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)

    abstract val isMultilineTitle: Boolean
    var onItemClick: ((T) -> Unit)? = null

    /**
     * Reads the arguments again on every access. It is empty when there are no arguments or no
     * list under MENU_ITEMS.
     */
    val items: List<T>
        get() {
            return this@AbstractBottomSheetMenuFragment.arguments?.getParcelableArrayList<T>(MENU_ITEMS)
                ?: emptyList()
        }

    abstract fun getTitle(): String?

    override fun getTheme(): Int {
        return R.style.BrivivelBottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottom_sheet_menu, container, false)
    }

    /**
     * Calls dismiss first, so the sheet is already closing when the callback runs.
     */
    fun onItemClick(item: T) {
        dismiss()
        onItemClick?.invoke(item)
    }

    /**
     * Runs on every resume, so the window size is set again each time, for the current
     * configuration.
     */
    override fun onResume() {
        super.onResume()
        // On wide landscape screens the sheet is limited to MAX_WIDTH dp
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && resources.configuration.screenWidthDp > MAX_WIDTH) {
            // For example, landscape at 800 dp is wider than 450, so the width is dpToPx(450). In
            // portrait, or at 450 dp or less, the width is MATCH_PARENT.
            dialog?.window?.run {
                val width = dpToPx(MAX_WIDTH)
                setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        } else {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the chosen title view is set here. The other keeps its layout state. A null or
        // blank title hides the view.
        if (isMultilineTitle) {
            multilineTitleView.text = getTitle()
            multilineTitleView.visibility = when (getTitle().isNullOrBlank()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        } else {
            titleView.text = getTitle()
            titleView.visibility = when (getTitle().isNullOrBlank()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }

        // The listener and items are set before the adapter is attached to the list.
        menuAdapter.clickListener = this::onItemClick
        menuAdapter.swap(items)
        recyclerView.adapter = menuAdapter

    }

    abstract val menuAdapter: AbstractBottomSheetMenuAdapter<T, out BaseViewHolderKt<T>>

    companion object {
        const val MENU_ITEMS = "menu_items"
        // Given in dp, since it is compared with screenWidthDp.
        const val MAX_WIDTH = 450
    }

}
