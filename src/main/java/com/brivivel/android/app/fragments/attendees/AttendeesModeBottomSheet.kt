/*
 * The same bottom sheet menu pattern for AttendeeModeItem entries, drawn by
 * AttendeeModeMenuAdapter and shown with no title. show stores the items in the arguments and
 * shows the sheet under its own tag. That tag differs from the sorting sheet's, so each sheet can
 * be found on its own.
 */
package com.brivivel.android.app.fragments.attendees

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.attendees.list.AttendeeModeMenuAdapter
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuFragment
import kotlin.jvm.JvmStatic

class AttendeesModeBottomSheet : AbstractBottomSheetMenuFragment<AttendeeModeItem>() {

    override val isMultilineTitle = false
    override fun getTitle(): String? = null
    override val menuAdapter: AbstractBottomSheetMenuAdapter<AttendeeModeItem, out BaseViewHolderKt<AttendeeModeItem>> =
        AttendeeModeMenuAdapter()

    companion object {
        private const val TAG = "AttendeeModeMenu"

        // Returns the sheet only if a fragment with this tag exists, is visible and is an
        // AttendeesModeBottomSheet; otherwise it returns null.
        @JvmStatic fun find(fragmentManager: FragmentManager): AttendeesModeBottomSheet? {
            return fragmentManager.findFragmentByTag(TAG)
                    ?.takeIf(Fragment::isVisible)
                    ?.let { it as? AttendeesModeBottomSheet }
        }

        @JvmStatic fun show(fragmentManager: FragmentManager, items: ArrayList<AttendeeModeItem>): AttendeesModeBottomSheet {
            val bottomSheet = AttendeesModeBottomSheet()
            val args = Bundle().apply {
                putParcelableArrayList("menu_items", items)
            }
            // The arguments are set before show, because a fragment's arguments cannot be replaced
            // once its state has been saved.
            bottomSheet.arguments = args
            bottomSheet.show(fragmentManager, TAG)
            return bottomSheet
        }
    }
}
