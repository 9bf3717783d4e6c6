/*
 * Shows a bottom sheet of bookmark filter items, handing them to the base menu fragment through
 * the "menu_items" argument. Show builds the sheet, sets its arguments before showing it under a
 * fixed tag, and find looks that same tag up again, so both depend on TAG staying shared.
 */
package com.brivivel.android.app.fragments.bookmarks

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.bookmarks.favorites.BookmarkFilterAdapter
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuFragment

class BookmarksFiltersBottomSheet : AbstractBottomSheetMenuFragment<BookmarksFilterItem>() {
    @Suppress("UNCHECKED_CAST")
    override val menuAdapter: AbstractBottomSheetMenuAdapter<BookmarksFilterItem, out BaseViewHolderKt<BookmarksFilterItem>> =
        BookmarkFilterAdapter() as AbstractBottomSheetMenuAdapter<BookmarksFilterItem, out BaseViewHolderKt<BookmarksFilterItem>>
    private var title: String? = null

    override fun getTitle(): String? = title
    override var isMultilineTitle: Boolean = false
        private set

    companion object {
        private const val TAG = "BookmarksFiltersMenu"
        /**
         * Returns null when no fragment holds the tag, when the one found is not visible, or when
         * it is of another type.
         */
        @JvmStatic
        fun find(fragmentManager: FragmentManager): BookmarksFiltersBottomSheet? =
            (fragmentManager.findFragmentByTag(TAG)
                ?.takeIf { it.isVisible() } as? BookmarksFiltersBottomSheet)

        @JvmStatic
        fun show(fragmentManager: FragmentManager, items: ArrayList<BookmarksFilterItem>): BookmarksFiltersBottomSheet {
            val fragment = BookmarksFiltersBottomSheet()
            fragment.arguments = Bundle().apply {
                putParcelableArrayList("menu_items", items)
            }
            fragment.show(fragmentManager, TAG)
            return fragment
        }
    }
}
