/*
 * Shows a bottom-sheet menu of ReminderItem entries through a ReminderMenuAdapter, with no title
 * and a single-line title setting. The static show creates the fragment, stores the items in its
 * arguments, displays it and returns the instance.
 */
package com.brivivel.android.app.fragments.schedule

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.schedule.actions.ReminderMenuAdapter
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuAdapter
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuFragment
import java.util.ArrayList
import kotlin.jvm.JvmStatic

class RemindersBottomSheet : AbstractBottomSheetMenuFragment<ReminderItem>() {

    override val menuAdapter: AbstractBottomSheetMenuAdapter<ReminderItem, out BaseViewHolderKt<ReminderItem>> = ReminderMenuAdapter()

    override fun getTitle(): String? = null

    override val isMultilineTitle = false

    companion object {
        private const val TAG = "RemindersMenu"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, items: ArrayList<ReminderItem>): RemindersBottomSheet {

            val bottomSheetFragment = RemindersBottomSheet()
            val args = Bundle().apply {
                // The list goes into the fragment arguments, so it survives when the
                // FragmentManager recreates the fragment, for example after a configuration
                // change.
                putParcelableArrayList("menu_items", items)
            }
            bottomSheetFragment.arguments = args
            // The fragment is shown under the RemindersMenu tag, and the caller gets the instance
            // back so it can keep a reference, for example to dismiss it later.
            bottomSheetFragment.show(fragmentManager, TAG)

            return bottomSheetFragment
        }
    }

}
