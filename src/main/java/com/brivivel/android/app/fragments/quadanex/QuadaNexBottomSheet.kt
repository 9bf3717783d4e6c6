/*
 * Presents a bottom-sheet menu of QuadaNexMenuItem entries, optionally for one organization
 * representative whose call status picks the title. Callers open it through a show variant that
 * puts the items in a new arguments bundle under "menu_items" and shows it under a fixed tag,
 * which find later uses to fetch the visible sheet. The title is worked out once from the
 * representative and the base class's items, then kept in the arguments under "title".
 */
package com.brivivel.android.app.fragments.quadanex

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuFragment
import com.brivivel.android.app.model.attendee.OrganizationRepresentative
import com.brivivel.android.app.model.attendee.isAvailableForCall
import com.brivivel.android.app.model.attendee.isOnAnotherCall
import ui.quadanex.menu.QuadaNexMenuAdapter

class QuadaNexBottomSheet(private val representative: OrganizationRepresentative? = null) : AbstractBottomSheetMenuFragment<QuadaNexMenuItem>() {

    companion object {
        private const val TAG = "QuadaNexMenu"

        /**
         * With no representative, generateTitle yields null, so the sheet has no title unless one
         * is already in the arguments.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, items: ArrayList<QuadaNexMenuItem>): QuadaNexBottomSheet {
            val instance = QuadaNexBottomSheet()

            instance.arguments = Bundle()
            instance.arguments!!.putParcelableArrayList("menu_items", items)
            instance.show(fragmentManager, QuadaNexBottomSheet.TAG)

            return instance
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, items: ArrayList<QuadaNexMenuItem>, representative: OrganizationRepresentative): QuadaNexBottomSheet {
            val instance = QuadaNexBottomSheet(representative)

            instance.arguments = Bundle()
            instance.arguments!!.putParcelableArrayList("menu_items", items)
            instance.show(fragmentManager, QuadaNexBottomSheet.TAG)

            return instance
        }

        /**
         * Returns null when no fragment has the tag, when it is not visible, or when it is another
         * type, so a sheet that exists but is hidden is not returned.
         */
        fun find(fragmentManager: FragmentManager): QuadaNexBottomSheet? {
            val fragment = fragmentManager.findFragmentByTag(TAG)
            return if (fragment != null && fragment.isVisible && fragment is QuadaNexBottomSheet) {
                fragment
            } else {
                null
            }
        }
    }

    private val cachedTitle: String? by lazy { generateTitle() }


    override val menuAdapter: AbstractBottomSheetMenuAdapter<QuadaNexMenuItem, out BaseViewHolderKt<QuadaNexMenuItem>> = QuadaNexMenuAdapter()

    override fun getTitle(): String? {
        // A title already in the arguments wins; otherwise the lazy title is used and, if
        // non-null, written back so later reads come from the bundle.
        return arguments?.getString("title") ?: cachedTitle?.also { arguments?.putString("title", it) }
    }

    private fun generateTitle(): String? {
        val items = items
        return if (representative == null) {
            null
        } else if (representative.isAvailableForCall()) {
            getString(R.string.connect_with, representative.name)
        } else if (representative.isOnAnotherCall()) {
            // Example: a representative on another call, with a SendMessage item in the menu, gets
            // is_in_another_meeting_or_message formatted with their name; without one,
            // is_in_another_meeting.
            val hasChat = items.any { it is QuadaNexMenuItem.SendMessage }
            getString(if (hasChat) {
                R.string.is_in_another_meeting_or_message
            } else {
                R.string.is_in_another_meeting
            }, representative.name)
        } else {
            val hasChat = items.any { it is QuadaNexMenuItem.SendMessage }
            getString(if (hasChat) {
                R.string.is_currently_unavailable_or_message
            } else {
                R.string.is_currently_unavailable
            }, representative.name)
        }
    }

    override val isMultilineTitle: Boolean = true


}
