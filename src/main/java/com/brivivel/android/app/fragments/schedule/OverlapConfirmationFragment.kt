/*
 * A bottom sheet that asks the user to confirm a session that overlaps others. The companion
 * show() packs the sessions and an optional zone into Params. It stores the confirm callback and
 * displays the sheet. onViewCreated reads those Params back and fills an
 * OverlapConfirmationAdapter. It then wires the two buttons. Confirm can turn off future overlap
 * checks through ScheduleConfigsProvider when the adapter's checkbox was ticked, and then runs the
 * callback.
 */
package com.brivivel.android.app.fragments.schedule

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.params.FragmentArgs
import com.brivivel.android.app.R
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration
import kotlin.jvm.JvmStatic
import org.threeten.bp.ZoneId

class OverlapConfirmationFragment : WrapContentBottomSheetFragment(), ParametrizedFragment<ContentParams>, AppStageInjectable {

    // <editor-fold desc="Init">

    companion object {

        private const val TAG = "OverlapConfirmationFragment"

        @JvmStatic
        fun show(session: Session, overlappedSessions: List<Session>, timezone: ZoneId? = null, fragmentManager: FragmentManager, onConfirm: () -> Unit): OverlapConfirmationFragment {
            val fragment = ContentSwitcherCompat.asFragment(Params(session, overlappedSessions, timezone), OverlapConfirmationFragment::class.java)
            fragment.onConfirm = onConfirm
            fragment.show(fragmentManager, TAG)
            return fragment
        }
    }

    // </editor-fold>

    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)
    private val confirmButton by bindView<View>(R.id.confirm_button)
    private val cancelButton by bindView<View>(R.id.cancel_button)
    /**
     * Used only when confirming with "do not ask again" ticked. It must be assigned before such a
     * click.
     */
    lateinit var scheduleConfigsProvider: ScheduleConfigsProvider
    @LayoutRes override fun getLayoutResource() = R.layout.fragment_overlap_confirmation

    private lateinit var adapter: OverlapConfirmationAdapter
    /**
     * Only show() assigns this. An instance created any other way leaves it unset, so confirm just
     * dismisses.
     */
    private lateinit var onConfirm: () -> Unit

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An explicit zone from show() wins. Otherwise the overlapping session's settings supply
        // the zone, which is used to format every row.
        val adapter = OverlapConfirmationAdapter(((params as Params).timezone ?: (params as Params).session.settings().zoneId()))
        recyclerView.adapter = adapter
        // Kept in a field so the confirm listener can read the checkbox state at click time rather
        // than at setup.
        this.adapter = adapter

        recyclerView.addItemDecoration(BetweenItemsDecoration(dpToPx(2)))
        this.adapter.setData((params as Params).session, (params as Params).overlappedSessions)

        confirmButton.setOnClickListener {
            // The flag is written before dismissing, so the choice is recorded even if the
            // callback throws.
            if (this.adapter.doNotAskAgainChecked) {
                scheduleConfigsProvider.needConfirmOverlap(false)
            }
            dismiss()
            // Guards against the unset lateinit, which would otherwise throw on access.
            if (::onConfirm.isInitialized) {
                onConfirm.invoke()
            }

        }
        cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun getParams(): ContentParams = FragmentArgs.getContentParams(this)
}
