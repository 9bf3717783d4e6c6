/*
 * Shows a bottom-sheet menu of player view modes and lets callers find one that is already shown.
 * The show method builds the sheet, stores the items in its arguments under "menu_items", and adds
 * it under a fixed tag. The find method looks that tag up again. The sheet has no title, and its
 * dialog opens fully expanded.
 */
package com.brivivel.android.app.fragments.schedule.stream

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.fragments.schedule.stream.listeners.PlayerViewModeMenuAdapter
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.JvmStatic

class PlayerViewModeBottomSheet : AbstractBottomSheetMenuFragment<PlayerViewModeItem>() {

    override val menuAdapter: AbstractBottomSheetMenuAdapter<PlayerViewModeItem, out BaseViewHolderKt<PlayerViewModeItem>> =
            PlayerViewModeMenuAdapter()

    override fun getTitle(): String? = null

    override val isMultilineTitle = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener {
            // The state is set once the dialog is shown, so the sheet opens at full height rather
            // than at its collapsed peek height. The !! throws if the design_bottom_sheet view is
            // absent at that point.
            BottomSheetBehavior.from(dialog.findViewById<View>(R.id.design_bottom_sheet)!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    companion object {
        private const val TAG = "PlayerViewModeMenu"

        @JvmStatic
        fun find(fragmentManager: FragmentManager): PlayerViewModeBottomSheet? =
                (fragmentManager.findFragmentByTag(TAG)?.let {
                    // A fragment that has the tag but is not added gives null, so callers only
                    // ever get a sheet that is currently attached.
                    if (it.isAdded) it else null
                } as? PlayerViewModeBottomSheet)

        @JvmStatic
        fun show(fragmentManager: FragmentManager, items: ArrayList<PlayerViewModeItem>) =
                PlayerViewModeBottomSheet().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(
                                "menu_items",
                                items
                        )
                    }
                    // This calls the DialogFragment's own show. Because it runs inside apply, the
                    // new sheet instance is still returned to the caller.
                    show(fragmentManager, TAG)
                }
    }
}
