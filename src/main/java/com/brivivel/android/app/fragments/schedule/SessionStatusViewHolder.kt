/*
 * Binds a registration session's status to a row. The public bindData first chooses the layout:
 * with several tickets outside ticket registration mode, it shows the attendee name with a chevron
 * and puts the status in the subtitle. Otherwise the status goes in the title. The private
 * bindData then sets the overlap mark, the status icon and the status text. statusLabelView is the
 * state the two steps share, so the private step must run after the public one has set it.
 */
package com.brivivel.android.app.fragments.schedule

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.delegates.iconRes
import com.brivivel.android.app.adapters.delegates.label
import com.brivivel.android.app.adapters.delegates.remainingSitsLabelColor
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.mvp.schedule.RegistrationSession
import com.brivivel.android.app.mvp.schedule.RegistrationStatus

class SessionStatusViewHolder(
        val view: View,
        private val clickAction: Consumer<View>
) {
    /**
     * Points to titleView or subtitleView. It is lateinit, so it is valid only after the public
     * bindData has assigned it.
     */
    private lateinit var statusLabelView: TextView

    private val titleView: TextView = view.findViewById(R.id.attendee_name)
    private val subtitleView: TextView = view.findViewById(R.id.ticket_description)
    private val overlapMark: ImageView = view.findViewById(R.id.session_overlap_mark)
    val sessionRegistrationStatusView: ImageView = view.findViewById(R.id.session_registration_status_view)


    fun bindData(session: RegistrationSession, multipleTickets: Boolean, ticket: RegistrationTicket?, isTicketRegistrationMode: Boolean) {
        // Default colors
        titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.darth_vader))
        subtitleView.setTextColor(ContextCompat.getColor(subtitleView.context, R.color.steel))

        // Colors are reset on every bind because the private bindData may recolor the label for
        // seat counts. The multi-ticket layout needs all three conditions, so multipleTickets true
        // with a null ticket falls to the else branch.
        if (multipleTickets && !isTicketRegistrationMode && ticket != null) {
            subtitleView.visibility = View.VISIBLE
            statusLabelView = subtitleView

            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_chevron_down,
                    0)
            titleView.text = ticket.attendeeName
            view.setOnClickListener { view -> clickAction.accept(view) }
        } else {
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            statusLabelView = titleView

            subtitleView.visibility = View.GONE
            // Clearing the listener stops an earlier multi-ticket bind from leaving this row
            // clickable.
            view.setOnClickListener(null)
        }

        bindData(session)
    }

    private fun bindData(session: RegistrationSession) {
        val status = session.status

        overlapMark.visibility = if (status == RegistrationStatus.AVAILABLE_OVERLAPPED)
            View.VISIBLE
        else
            View.GONE

        sessionRegistrationStatusView.setImageResource(status.iconRes)
        // Only available statuses with seat info show a seat count. For example, 5 remaining seats
        // formats R.string.d_remaining with 5 and colors the text by remainingSitsLabelColor.
        // Every other status shows its own label.
        if (status.isAvailable() && session.sitsInfo != null) {
            statusLabelView.text = statusLabelView.context.getString(R.string.d_remaining, session.sitsInfo!!.remaining)
            val remainingSitsLabelColor = session.sitsInfo!!.remainingSitsLabelColor
            statusLabelView.setTextColor(ContextCompat.getColor(statusLabelView.context, remainingSitsLabelColor))
        } else {
            statusLabelView.setText(status.label)
        }
    }
}
