/*
 * Shows a LocalDate row as a date header, reusing the time header delegate's section header view
 * holder with a date header layout.
 */
package com.brivivel.android.app.adapters.guide.schedule

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.delegates.BaseDelegate
import com.brivivel.android.app.adapters.delegates.SessionTimeHeaderDelegate
import com.brivivel.android.app.utils.TimeUtils

import org.threeten.bp.LocalDate

class DateHeaderDelegate : BaseDelegate<LocalDate, SessionTimeHeaderDelegate.SectionHeaderViewHolder>(LocalDate::class.java) {
    /**
     * The text is built by string concatenation, so the lint check on setText with such strings is
     * suppressed.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SessionTimeHeaderDelegate.SectionHeaderViewHolder,
                                  item: LocalDate) {
        // The text is the context's month-day format, then a comma, then the year.
        holder.headerTextView.text =
                TimeUtils.monthDayFormatter(holder.itemView.context).format(item) + ", " + item.year
    }

    /**
     * The view is inflated without being attached to the parent, since the RecyclerView attaches
     * it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): SessionTimeHeaderDelegate.SectionHeaderViewHolder {
        return SessionTimeHeaderDelegate.SectionHeaderViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_sessions_date_header, parent, false))
    }
}
