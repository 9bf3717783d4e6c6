/*
 * A bottom sheet menu that lists AttendeeSortingItem entries under a "sort by" title, with
 * AttendeeSortingMenuAdapter drawing the rows. The companion's show passes the items through the
 * fragment arguments and registers the sheet under a fixed tag. find later uses that tag to look
 * the sheet up.
 */
package com.brivivel.android.app.fragments.attendees

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.attendees.list.AttendeeSortingMenuAdapter
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuFragment
import kotlin.jvm.JvmStatic

class AttendeeSortingBottomSheet : AbstractBottomSheetMenuFragment<AttendeeSortingItem>() {

    override val isMultilineTitle = false
    override fun getTitle(): String? = getString(R.string.sort_by)
    override val menuAdapter: AbstractBottomSheetMenuAdapter<AttendeeSortingItem, out BaseViewHolderKt<AttendeeSortingItem>> =
        AttendeeSortingMenuAdapter()

    companion object {
        private const val TAG = "AttendeeSortingMenu"

        // Returns null when no fragment has the tag, when that fragment is not visible, or when it
        // is of another type.
        @JvmStatic fun find(fragmentManager: FragmentManager): AttendeeSortingBottomSheet? {
            return fragmentManager.findFragmentByTag(TAG)
                    ?.takeIf(Fragment::isVisible)
                    ?.let { it as? AttendeeSortingBottomSheet }
        }

        @JvmStatic fun show(fragmentManager: FragmentManager, items: ArrayList<AttendeeSortingItem>): AttendeeSortingBottomSheet {
            val bottomSheet = AttendeeSortingBottomSheet()
            val args = Bundle().apply {
                // The items go into the arguments bundle as parcelables under the "menu_items"
                // key.
                putParcelableArrayList("menu_items", items)
            }
            bottomSheet.arguments = args
            bottomSheet.show(fragmentManager, TAG)
            return bottomSheet
        }
    }
}
