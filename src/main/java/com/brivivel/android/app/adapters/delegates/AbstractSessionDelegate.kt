/*
 * Binds session rows in a list and can grey out sessions that have already ended. bindItem is the
 * entry point: when past-session indication is on and the holder has a container view, setupColors
 * picks past or default styling, then the shared bindData from BaseSessionDelegate fills the
 * texts, and a click listener forwards the session. The two setters change state read at bind
 * time, so they affect only rows bound after the call.
 */
package com.brivivel.android.app.adapters.delegates

import android.content.Context
import androidx.core.content.ContextCompat
import com.brivivel.android.app.R
import com.brivivel.android.app.model.features.items.Session
import org.threeten.bp.LocalDateTime

abstract class AbstractSessionDelegate<T : Session, VH : BaseSessionViewHolder>(
    clazz: Class<T>, private val context: Context
) : BaseGuideDelegate<T, VH>(clazz), BaseSessionDelegate {

    override var timezoneProvider: SessionTimezoneProvider? = null

    override var hideLocation = false

    private var indicatePastSession = false

    private var isShowDateInSessionDescription = false

    /**
     * Open so subclasses can swap the drawable used for ended sessions; the default is used for
     * all others.
     */
    open val pastSessionBackground: Int
        get() = R.drawable.ghost_64_ripple

    open val defaultSessionBackground: Int
        get() = R.drawable.white_ripple

    fun setShowDateInSessionDescription(isShow: Boolean) {
        isShowDateInSessionDescription = isShow
    }

    fun shouldIndicatePastSessions(shouldIndicate: Boolean) {
        indicatePastSession = shouldIndicate
    }

    private fun setupColors(holder: VH, session: Session) {
        // Holds the current time in the session's own zone, not the session's end. Because isAfter
        // is strict, a session ending at 10:00 counts as past only from just after 10:00 local
        // time.
        val endTime = LocalDateTime.now(session.settings().zoneId())
        if (endTime.isAfter(session.endTime())) {
            holder.vContainer?.setBackgroundResource(pastSessionBackground)
            holder.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.steel))
            holder.descriptionTextView.setTextColor(ContextCompat.getColor(context, R.color.steel))
            holder.startTimeView?.setTextColor(ContextCompat.getColor(context, R.color.steel))
            holder.endTimeView?.setTextColor(ContextCompat.getColor(context, R.color.steel))
        } else {
            holder.vContainer?.setBackgroundResource(defaultSessionBackground)
            holder.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.darth_vader))
            // The description stays steel in both branches; only the background, title and time
            // views change.
            holder.descriptionTextView.setTextColor(ContextCompat.getColor(context, R.color.steel))
            holder.startTimeView?.setTextColor(ContextCompat.getColor(context, R.color.darth_vader))
            holder.endTimeView?.setTextColor(ContextCompat.getColor(context, R.color.darth_vader))
        }
    }

    override fun bindItem(holder: VH, session: T) {
        // When indication is off or the layout has no container, colors are not touched here and
        // keep whatever the layout or an earlier bind set.
        if (holder.vContainer != null && indicatePastSession) {
            setupColors(holder, session)
        }
        bindData(holder, session, isShowDateInSessionDescription)
        // The listener is attached only if one is set at bind time, but the lambda reads
        // clickListener again on each click, so clearing it later stops the callbacks.
        clickListener?.let {
            holder.itemView.setOnClickListener { clickListener?.accept(session) }
        }
    }

}
