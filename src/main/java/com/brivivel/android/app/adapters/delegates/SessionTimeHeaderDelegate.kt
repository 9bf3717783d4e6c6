/*
 * Builds RecyclerView section headers that display a LocalDateTime as text. Each factory pairs a
 * header layout with a formatting function. The view holder made from that layout is bound by
 * passing the item's time through that function. Both formatting functions cache their output per
 * LocalDateTime inside the closure, so a delegate reuses labels across binds. getHeaderTitle gives
 * the same text without needing a view.
 */
package com.brivivel.android.app.adapters.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivivel.android.app.R
import com.brivivel.android.app.utils.TimeUtils

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class SessionTimeHeaderDelegate private constructor(
    private val context: Context,
    val layout: Int,
    private val toFormattedTime: (LocalDateTime) -> CharSequence
) : BaseDelegate<LocalDateTime, SessionTimeHeaderDelegate.SectionHeaderViewHolder>(LocalDateTime::class.java) {

    /**
     * The inflated layout's root must itself be a TextView, because itemView is cast directly; any
     * other root type throws ClassCastException when the holder is created.
     */
    class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headerTextView: TextView = itemView as TextView
    }

    companion object {

        @JvmStatic
        fun forSpeaker(context: Context): SessionTimeHeaderDelegate {
            return SessionTimeHeaderDelegate(context, R.layout.adapter_item_speaker_sessions_header, toCommonTimeConverter(context))
        }

        @JvmStatic
        fun forFavoritedSessions(context: Context): SessionTimeHeaderDelegate {
            return SessionTimeHeaderDelegate(context, R.layout.adapter_item_session_header, toCommonTimeConverter(context))
        }

        fun forFilteredSessions(context: Context): SessionTimeHeaderDelegate {
            return SessionTimeHeaderDelegate(
                context,
                R.layout.adapter_item_section_header,
                toCommonTimeConverter(context)
            )
        }

        fun forScheduleSessions(context: Context): SessionTimeHeaderDelegate {
            return SessionTimeHeaderDelegate(
                context,
                R.layout.adapter_item_section_header,
                scheduleSessionsTimeConverter(context)
            )
        }

        /**
         * Produces plain TimeUtils.formatLocalTime labels with no relative-day wording; each
         * distinct LocalDateTime is formatted once and kept for the life of the returned function.
         */
        fun scheduleSessionsTimeConverter(context: Context): (LocalDateTime) -> CharSequence {
            val cache = LinkedHashMap<LocalDateTime, CharSequence>()

            return { time ->
                cache[time] ?: TimeUtils.formatLocalTime(context, time).apply {
                    cache[time] = this
                }
            }
        }

        fun toCommonTimeConverter(context: Context): (LocalDateTime) -> CharSequence {
            val cache = LinkedHashMap<LocalDateTime, CharSequence>()

            // Today, yesterday and tomorrow are fixed when the converter is built, not at each
            // call, so a converter kept past midnight still compares against its original day.
            val today = LocalDate.now()
            val yesterday = today.minusDays(1)
            val tomorrow = today.plusDays(1)
            val formatter = TimeUtils.monthDayFormatter(context)

            // Only the date part decides the label. For example, any time on the day after
            // creation yields the tomorrow string, while a date three days away goes through the
            // month-day formatter. The cache key is the full LocalDateTime, so two times on the
            // same date are computed separately.
            return { time ->
                cache[time] ?: run {
                    val date = time.toLocalDate()
                    when {
                        today.isEqual(date) -> context.getString(R.string.today)
                        yesterday.isEqual(date) -> context.getString(R.string.yesterday)
                        tomorrow.isEqual(date) -> context.getString(R.string.tomorrow)
                        else -> date.format(formatter)
                    }
                }.apply {
                    cache[time] = this
                }
            }
        }
    }

    override fun onBindViewHolder(holder: SectionHeaderViewHolder, item: LocalDateTime) {
        super.onBindViewHolder(holder, item)
        bindSessionHeaderViewHolder(holder, item)
    }

    fun bindSessionHeaderViewHolder(holder: SectionHeaderViewHolder, time: LocalDateTime) {
        holder.headerTextView.text = toFormattedTime.invoke(time)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SectionHeaderViewHolder {
        return createSessionHeaderViewHolder(parent)
    }

    fun getHeaderTitle(time: LocalDateTime): CharSequence = toFormattedTime(time)

    fun createSessionHeaderViewHolder(viewGroup: ViewGroup): SectionHeaderViewHolder {

        // attachToRoot is false so that the RecyclerView attaches the view itself; the parent is
        // still passed so that its layout params apply.
        val view = LayoutInflater.from(context)
            .inflate(layout, viewGroup, false)

        return SectionHeaderViewHolder(
            view
        )
    }
}
