/*
 * Shows a bottom sheet listing the tickets of one session. The static show stores the session ID
 * in the arguments. onStart reads it and attaches this view to the injected
 * SessionTicketsPresenter, which sends its results through onTicketsReceived into the adapter.
 * onStop detaches the view again. When a ticket row asks for a modification, the request goes to
 * modifySessionCallback, which the caller sets.
 */
package com.brivivel.android.app.fragments.schedule

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.guide.schedule.SessionTicketsAdapter
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.mvp.schedule.RegistrationSession
import com.brivivel.android.app.mvp.schedule.SessionTicket
import com.brivivel.android.app.mvp.schedule.SessionTicketsPresenter
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.binding.bindView
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class SessionTicketsBottomSheetFragment : BaseBottomSheetFragment(), SessionTicketsPresenter.View, AppStageInjectable {

    /**
     * This is nullable, so if no callback is set, modification requests from the list are dropped.
     */
    var modifySessionCallback: Callback? = null

    /**
     * Filled by component.inject in injectMembers, and must be in place before onStart uses it.
     */
    @Inject lateinit var ticketsPresenter: SessionTicketsPresenter

    val titleView: TextView by bindView(R.id.title)
    val recyclerView: RecyclerView by bindView(R.id.recycler_view)

    private lateinit var adapter: SessionTicketsAdapter

    override fun injectMembers(component: AppStageComponent) =
            component.inject(this)

    override fun onStart() {
        super.onStart()

        // Both !! throw if the fragment was created without show, the only code here that sets
        // ARG_SESSION_ID.
        val sessionId = arguments!!.getString(ARG_SESSION_ID)!!
        ticketsPresenter.attachView(this, sessionId)
    }

    override fun onStop() {
        // Detaching here mirrors the attach in onStart, so each start and stop cycle attaches the
        // view exactly once.
        ticketsPresenter.detachView()
        super.onStop()
    }

    override val layoutResource = R.layout.fragment_tickets_bottom_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView.setText(R.string.session_registration_status)

        adapter = SessionTicketsAdapter()
        // The listener splits its argument into ticket and session, then passes them to the
        // callback in the opposite order, session first.
        adapter.setOnTicketModificationListener { (ticket, session) -> modifySessionCallback?.modifyTicketSession(session, ticket) }

        recyclerView.adapter = adapter
    }

    override fun onTicketsReceived(tickets: List<SessionTicket>) {
        // This uses the adapter created in onViewCreated, and the lateinit throws if tickets
        // arrive before the view exists.
        adapter.setItems(tickets)
    }

    interface Callback {
        fun modifyTicketSession(session: RegistrationSession, ticket: RegistrationTicket)
    }

    companion object {
        private const val TAG = "session_tickets_bottom_sheet"

        private const val ARG_SESSION_ID = "schedule_session_id"

        @JvmStatic
        fun show(sessionId: String, fragmentManager: FragmentManager): SessionTicketsBottomSheetFragment {

            val bottomSheetFragment = SessionTicketsBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SESSION_ID, sessionId)
                }
            }
            bottomSheetFragment.show(fragmentManager, TAG)

            return bottomSheetFragment
        }
    }
}
