/*
 * Renders the row that compares a new session with the sessions it overlaps. It binds item.session
 * to the upper nested holder using the shared bindData and recolors that title. It then fills the
 * counter label from a plural resource and binds the overlapped session to the lower holder.
 * Because this delegate sets hideLocation to true, bindData receives that setting for both
 * holders.
 */
package com.brivivel.android.app.fragments.schedule

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.delegates.BaseDelegate
import com.brivivel.android.app.adapters.delegates.BaseSessionDelegate
import com.brivivel.android.app.adapters.delegates.SessionTimezoneProvider

internal class FirstOverlappingSessionDelegate(
        override val timezoneProvider: SessionTimezoneProvider
) : BaseDelegate<FirstOverlappingSessionData, FirstOverlappingSessionVH>(FirstOverlappingSessionData::class.java),
        BaseSessionDelegate {
    override val hideLocation: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FirstOverlappingSessionVH(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_first_overlapping_session, parent, false))
    }

    /**
     * The count is passed twice to getQuantityString: once to choose the plural form and once as
     * the format argument. For example, 3 selects the form for 3 and puts 3 into the text.
     */
    override fun onBindViewHolder(holder: FirstOverlappingSessionVH,
                                  item: FirstOverlappingSessionData) {
        // new
        bindData(holder.overlappingSessionVH, item.session)
        // This runs after bindData, so it is the last colour set on the title.
        holder.overlappingSessionVH.titleTextView.setTextColor(ContextCompat.getColor(holder.context, R.color.darth_vader))

        // previous
        holder.previousSessionsCounter.setText(
                holder.context.resources.getQuantityString(R.plurals.current_sessions,
                        item.overlappedSessionsCount, item.overlappedSessionsCount))
        bindData(holder.overlappedSessionVH, item.overlappedSession)
    }
}
