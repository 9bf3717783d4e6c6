/*
 * Bottom sheet that lists a user's tickets for one schedule feature and lets them pick one. show()
 * puts the feature id in the arguments, and onViewCreated wires adapter taps to the presenter.
 * onStart then attaches the presenter with that id, and onStop detaches it. The presenter replies
 * through onTicketsReceived and onTicketSelected, and the sheet dismisses itself after a selection
 * or when no tickets remain.
 */
package com.brivivel.android.app.fragments.schedule

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.guide.schedule.UserTicketsAdapter
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.mvp.schedule.UserTicket
import com.brivivel.android.app.mvp.schedule.UserTicketsPresenter
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.binding.bindView
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class UserTicketsBottomSheetFragment : BaseBottomSheetFragment(), UserTicketsPresenter.View, AppStageInjectable {

    @Inject
    lateinit var ticketsPresenter: UserTicketsPresenter

    private lateinit var adapter: UserTicketsAdapter

    private val titleView: TextView by bindView(R.id.title)

    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)

    override val layoutResource: Int
        get() = R.layout.fragment_tickets_bottom_sheet

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun onStart() {
        super.onStart()

        // This requires the arguments set by show(); if the fragment is built another way, this
        // throws.
        val args = arguments!!
        // Attaching here, after onViewCreated, ensures the adapter exists before onTicketsReceived
        // can arrive.
        ticketsPresenter.attachView(this, args.getString(ARG_FEATURE_ID))
    }

    override fun onStop() {
        // Detaching before super stops presenter callbacks while the sheet is stopped, and each
        // onStart attaches it again.
        ticketsPresenter.detachView()
        super.onStop()
    }

    override fun onTicketSelected() {
        dismiss()
    }

    override fun onTicketsReceived(tickets: List<UserTicket>) {
        adapter.setItems(tickets)

        // An empty list leaves nothing to choose, so the sheet closes.
        if (tickets.isEmpty()) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView.setText(R.string.select_ticket)

        adapter = UserTicketsAdapter()
        // The selection goes through the presenter, which calls onTicketSelected to dismiss the
        // sheet.
        adapter.setOnTicketSelectedListener { ticket ->
            ticketsPresenter.selectTicket(ticket)
        }
        recyclerView.adapter = adapter
    }

    companion object {
        private const val TAG = "tickets_bottom_sheet"
        private const val ARG_FEATURE_ID = "schedule_feature_id"

        @JvmStatic
        fun show(featureId: String, fragmentManager: FragmentManager): UserTicketsBottomSheetFragment {
            val fragment = UserTicketsBottomSheetFragment()

            val args = Bundle()
            args.putString(ARG_FEATURE_ID, featureId)
            fragment.arguments = args

            fragment.show(fragmentManager, TAG)

            return fragment
        }
    }
}
