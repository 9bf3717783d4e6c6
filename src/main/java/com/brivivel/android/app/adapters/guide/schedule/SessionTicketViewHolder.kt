/*
 * Fills one list row from a SessionTicket with the attendee name, a description line and an icon
 * for the registration status of the ticket's session. onBindData reads the ticket fields, then
 * passes the session status to bindModificationStatus, which sets both the overlap mark and the
 * status icon.
 */
package com.brivivel.android.app.adapters.guide.schedule

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.delegates.iconRes
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder
import com.brivivel.android.app.mvp.schedule.RegistrationStatus
import com.brivivel.android.app.mvp.schedule.SessionTicket
import com.brivivel.android.app.utils.binding.bindView

class SessionTicketViewHolder(itemView: View) : AbstractItemViewHolder<SessionTicket>(itemView) {

    private val attendeeNameView: TextView by bindView(R.id.attendee_name)
    private val ticketDescriptionView: TextView by bindView(R.id.ticket_description)
    private val overlapMark: ImageView by bindView(R.id.session_overlap_mark)
    /**
     * Unlike the other views, this one is public, so code outside this holder can reach the status
     * icon.
     */
    val sessionRegistrationStatusView: ImageView by bindView(R.id.session_registration_status_view)

    private fun bindModificationStatus(status: RegistrationStatus) {
        // The mark shows only for AVAILABLE_OVERLAPPED; every other status uses GONE, so the mark
        // takes no layout space.
        overlapMark.visibility = if (status == RegistrationStatus.AVAILABLE_OVERLAPPED) View.VISIBLE else View.GONE
        sessionRegistrationStatusView.setImageResource(status.iconRes)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindData(sessionTicket: SessionTicket) {
        val ticket = sessionTicket.ticket
        attendeeNameView.text = ticket.attendeeName
        // Formats the ticket_id string with ticket.id, then adds a literal comma and the ticket
        // name; the lint suppression above covers this concatenation.
        ticketDescriptionView.text = itemView.context.getString(R.string.ticket_id, ticket.id) + ", " + ticket.ticketName
        bindModificationStatus(sessionTicket.session.status)
    }

}
