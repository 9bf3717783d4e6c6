/*
 * Binds registration sessions into list rows, turning each session's RegistrationStatus into the
 * visibility of a status icon and an overlap mark, and into the text and colors of a label chip.
 * The shared session fields come from the AbstractSessionDelegate binding, which bindItem runs
 * first. bindItem then runs bindData and wires the status icon's click to
 * onModifyRegistrationAction.
 */
package com.brivivel.android.app.adapters.delegates

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.mvp.schedule.RegistrationSession
import com.brivivel.android.app.mvp.schedule.RegistrationStatus
import com.brivivel.android.app.utils.ColorUtils

class RegistrationSessionDelegate(context: Context)
    : AbstractSessionDelegate<RegistrationSession, RegistrationSessionViewHolder>
        (RegistrationSession::class.java, context) {
    var onModifyRegistrationAction: Consumer<RegistrationSession>? = null

    /**
     * Every branch sets each view's visibility explicitly, because recycled holders keep whatever
     * state the previous session left on them.
     */
    private fun bindData(holder: RegistrationSessionViewHolder, session: RegistrationSession) {
        val status = session.status
        holder.sessionRegistrationStatusView
                .setVisibility(if (needStatusIcon(status)) View.VISIBLE else View.GONE)
        holder.overlapMark
                .setVisibility(if (status == RegistrationStatus.AVAILABLE_OVERLAPPED) View.VISIBLE else View.GONE)

        holder.sessionRegistrationStatusView.setImageResource(status.iconRes)

        // FULL and UNAVAILABLE show their own status label as steel text on a ghost background.
        // Other statuses show a remaining-seats count only when isAvailable() is true and sitsInfo
        // is non-null; for example, sitsInfo.remaining = 3 shows the d_remaining text for 3. In
        // every other case the chip is hidden.
        if (session.status != RegistrationStatus.FULL && session.status != RegistrationStatus.UNAVAILABLE) {
            if (status.isAvailable() && session.sitsInfo != null) {
                holder.labelChip.visibility = View.VISIBLE
                val colorRes = session.sitsInfo.remainingSitsLabelColor
                val sessionLabelChipTextColor =
                    ContextCompat.getColor(holder.itemView.context, colorRes)

                holder.labelChip.text = holder.labelChip.context.getString(R.string.d_remaining, session.sitsInfo.remaining);
                holder.labelChip.setTextColor(sessionLabelChipTextColor)
                // The background reuses the seat text color, passed to ColorUtils.alpha with 0x33,
                // so the chip and its text share one color.
                holder.labelChip.chipBackgroundColor = ColorStateList.valueOf(
                        ColorUtils.alpha(sessionLabelChipTextColor, 0x33))

            } else {
                holder.labelChip.visibility = View.GONE
            }
        } else {
            holder.labelChip.visibility = View.VISIBLE
            holder.labelChip.setText(status.label)
            holder.labelChip.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.steel))
            holder.labelChip.setChipBackgroundColorResource(R.color.ghost)
        }
    }

    /**
     * These four statuses show the icon; FULL, UNAVAILABLE and any other status hide it.
     */
    private fun needStatusIcon(status: RegistrationStatus) =
        when (status) {
            RegistrationStatus.AVAILABLE,
            RegistrationStatus.AVAILABLE_OVERLAPPED,
            RegistrationStatus.REGISTERED,
            RegistrationStatus.REGISTERED_OPTIONAL -> true
            else -> false
        }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.adapter_item_registration_session, parent, false)
        return RegistrationSessionViewHolder(itemView)
    }

    override fun bindItem(holder: RegistrationSessionViewHolder, session: RegistrationSession) {
        super.bindItem(holder, session)
        bindData(holder, session)
        // The listener is replaced on each bind so a recycled row reports its current session. The
        // action is read at click time, so it may be set after binding; while it is null, taps do
        // nothing.
        holder.sessionRegistrationStatusView.setOnClickListener { onModifyRegistrationAction?.accept(session) }
    }
}
