/*
 * A bottom-sheet menu of avatar editing actions, shown under a fixed fragment tag and found again
 * by that tag. show stores the items in the arguments under "menu_items" and then displays the
 * sheet. find returns the sheet only while it is visible.
 */
package com.brivivel.android.app.fragments.settings

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuFragment
import app.settings.listeners.SettingsBottomMenuAdapter

import kotlin.jvm.JvmStatic

class EditAvatarBottomSheet : AbstractBottomSheetMenuFragment<EditAvatarItem>() {
    companion object {
        private const val TAG = "EditAvatarMenu"

        @JvmStatic
        fun find(fragmentManager: FragmentManager): EditAvatarBottomSheet? {
            val fragment = fragmentManager.findFragmentByTag(TAG)
            // Yields null for a sheet that is added but not visible, and for a fragment of another
            // type under the same tag.
            return (fragment?.takeIf { it.isVisible } as? EditAvatarBottomSheet)
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, items: ArrayList<EditAvatarItem>):
                EditAvatarBottomSheet {
            val sheet = EditAvatarBottomSheet()
            val bundle = Bundle()
            // The items are Parcelable EditAvatarItem values, so the list is kept in the arguments
            // when the fragment is recreated.
            bundle.putParcelableArrayList("menu_items", items)
            sheet.arguments = bundle
            sheet.show(fragmentManager, TAG)
            return sheet
        }
    }

    override val isMultilineTitle: Boolean = false

    /**
     * The sheet has no title and shows only the menu rows.
     */
    override fun getTitle(): String? = null

    @Suppress("UNCHECKED_CAST")
    override val menuAdapter: AbstractBottomSheetMenuAdapter<EditAvatarItem,
            out BaseViewHolderKt<EditAvatarItem>>
        = SettingsBottomMenuAdapter() as AbstractBottomSheetMenuAdapter<EditAvatarItem, out BaseViewHolderKt<EditAvatarItem>>
}
