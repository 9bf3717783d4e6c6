/*
 * Shows the screen after a ticket registration completes. Its presenter is attached while the
 * fragment is started and detached in onStop. The presenter pushes data through onUpdateInfo. That
 * call receives the tickets not yet registered and the user's email. It switches the layout
 * between a simple "close" state and an offer to register the next ticket.
 */
package com.brivivel.android.app.fragments.schedule

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.navigation.params.FragmentArgs
import com.brivivel.android.app.R
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.fragments.base.BaseAppFragment
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.mvp.schedule.RegistrationCompletedPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.BrivivelButton
import javax.inject.Inject

class RegistrationCompletedFragment : BaseAppFragment(), ParametrizedFragment<ContentParams>, AppStageInjectable, RegistrationCompletedPresenter.View {

    private val messageView by bindView<TextView>(R.id.message)
    private val bottomButton by bindView<BrivivelButton>(R.id.bottom_button)
    private val bottomLayerBackgroundView by bindView<View>(R.id.bottom_layer_background)

    private val subtitleView by bindView<TextView>(R.id.subtitle)
    @Inject lateinit var presenter: RegistrationCompletedPresenter

    private val navButton by bindView<View>(R.id.nav_button)

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart and detached in onStop. The presenter therefore only calls back
        // while the view is visible and its bound views exist.
        presenter.attachView(this)
    }

    override fun onStop() {
        // Detaching happens before super.onStop, so the presenter never sees a view that has
        // already stopped.
        presenter.detachView()
        super.onStop()
    }

    @LayoutRes override fun getLayoutResource() = R.layout.fragment_registration_completed

    override fun getParams(): ContentParams = FragmentArgs.getContentParams(this)

    override fun hideSystemToolbar() = true

    override fun onUpdateInfo(nonRegisteredTickets: List<RegistrationTicket>, email: String?) {
        // A null email is replaced by a generic string resource. The subtitle and the plural
        // message still read naturally.
        val emailOrMock = email ?: getString(R.string.your_email)
        val firstTicketAvailableForRegistration = nonRegisteredTickets.firstOrNull()

        // No tickets left: the close arrow, message and bottom layer are hidden, and the single
        // button only closes the screen.
        if (firstTicketAvailableForRegistration == null) {
            navButton.visibility = View.GONE
            messageView.visibility = View.GONE
            bottomLayerBackgroundView.visibility = View.GONE
            bottomButton.text = getString(R.string.close)

            bottomButton.setOnClickListener { closeFragment() }
        } else {

            navButton.setOnClickListener { closeFragment() }

            // The list size is passed twice: once to pick the plural form and once as the number
            // in the text. With 2 tickets the message uses the "other" form, with 2 and the email
            // filled in.
            messageView.text = resources.getQuantityString(R.plurals.complete_registration_for_other_tickets, nonRegisteredTickets.size, nonRegisteredTickets.size, emailOrMock)
            bottomButton.text = getString(R.string.next_registration_d, nonRegisteredTickets.size)

            // The screen closes first. Then the registration screen opens for the first pending
            // ticket, which was captured when this was bound.
            bottomButton.setOnClickListener {
                closeFragment()
                contentSwitcher().switchContent(ContentTypes.TICKET_SESSION_REGISTRATION, TicketRegistrationParams(firstTicketAvailableForRegistration))
            }
        }

        // Set in both branches, so the email confirmation line is always shown.
        subtitleView.text = getString(R.string.email_confirmation_has_been_sent_to_s, emailOrMock)
    }

}
