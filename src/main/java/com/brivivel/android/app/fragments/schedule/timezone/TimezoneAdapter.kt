/*
 * Shows schedule time zones as radio rows and keeps one shared choice in selectedTimeZone.
 * Clicking a row writes that row's type into the LiveData. Each holder observes it between
 * onAppear and onDisappear and checks its own button only when its item's type matches, so a new
 * selection updates every visible row without rebinding.
 */
package com.brivivel.android.app.fragments.schedule.timezone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.data.reductor.ScheduleTimeZoneType
import com.brivivel.android.app.utils.binding.bindView

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

class TimezoneAdapter : AbstractAdapterKt<ScheduleTimeZone, TimezoneAdapter.TimezoneViewHolder>() {

    /**
     * Shared by all holders; it starts empty, so no observer fires until a row is clicked or a
     * caller sets a value.
     */
    val selectedTimeZone = MutableLiveData<ScheduleTimeZoneType>()

    override fun onBindViewHolder(holder: TimezoneViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimezoneViewHolder {
        return TimezoneViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_timezone, parent, false))
    }

    inner class TimezoneViewHolder(itemView: View) : BaseViewHolderKt<ScheduleTimeZone>(itemView) {

        private val radioButton: RadioButton by bindView(R.id.timeZoneSelectionRadioButton)
        private val timeZoneTypeTextView: TextView by bindView(R.id.timeZoneTypeTextView)
        private val timeZoneValueTextView: TextView by bindView(R.id.timeZoneValueTextView)

        private val selectionObserver = Observer<ScheduleTimeZoneType> {
            // -1 means the holder has no adapter position; indexing items with it would throw.
            if(adapterPosition == -1) return@Observer
            val tz: ScheduleTimeZoneType = items[adapterPosition].type
            radioButton.isChecked = tz == it
        }

        init {
            itemView.setOnClickListener {
                adapterPosition.takeIf { it != -1 }?.let {
                    selectedTimeZone.value = items[it].type
                }
            }
        }

        fun bind(tz: ScheduleTimeZone) {
            timeZoneTypeTextView.text = context.getString(tz.name)

            val localDateTime = LocalDateTime.now()
            // The offset is taken at the current date and time, so zones with daylight saving show
            // their present offset, e.g. "Europe/Paris (+01:00)" in winter.
            val zonedDateTime = ZonedDateTime.of(localDateTime, tz.timezone)

            val offset = zonedDateTime.offset

            // A zero offset gets no suffix, so such zones show only their id.
            val offsetString = if(offset.totalSeconds == 0) "" else " (" + offset.id + ")"

            timeZoneValueTextView.text = tz.timezone.id + offsetString
        }

        override fun onAppear() {
            super.onAppear()
            // observeForever is not tied to a lifecycle, so the removeObserver in onDisappear must
            // run or the holder stays subscribed and keeps toggling its button.
            selectedTimeZone.observeForever(selectionObserver)
        }

        override fun onDisappear() {
            super.onDisappear()
            selectedTimeZone.removeObserver(selectionObserver)
        }
    }
}
