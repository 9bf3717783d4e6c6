/*
 * Bottom-sheet menu for choosing which kind of chat to create, shown and looked up under one fixed
 * fragment tag. show stores the given items in the arguments under "menu_items" before showing the
 * sheet, and returns the new instance. find returns the sheet only while it is visible.
 */
package com.brivivel.android.app.fragments.chat

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.chat.listeners.ChatBottomMenuAdapter
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuFragment

class ChatSelectorBottomSheet : AbstractBottomSheetMenuFragment<ChatSelectorItem>() {

    companion object {

        private const val TAG = "ChatSelectorMenu"

        @JvmStatic
        fun show(
                fragmentManager: FragmentManager,
                items: ArrayList<ChatSelectorItem>
        ): ChatSelectorBottomSheet {
            val sheet = ChatSelectorBottomSheet()
            val bundle = Bundle()
            bundle.putParcelableArrayList("menu_items", items)
            sheet.arguments = bundle
            sheet.show(fragmentManager, TAG)
            return sheet
        }

        @JvmStatic
        fun find(fragmentManager: FragmentManager): ChatSelectorBottomSheet? {
            // A fragment still registered under the tag but not visible counts as absent. A
            // fragment of another type under that tag also yields null through the safe cast.
            var fragment: Fragment? = fragmentManager.findFragmentByTag(TAG)
            if (fragment != null && !fragment.isVisible) {
                fragment = null
            }
            return fragment as? ChatSelectorBottomSheet
        }
    }

    override val menuAdapter: AbstractBottomSheetMenuAdapter<ChatSelectorItem, out BaseViewHolderKt<ChatSelectorItem>> =
            ChatBottomMenuAdapter()

    override fun getTitle(): String? =
            null

    override val isMultilineTitle: Boolean =
            false
}
