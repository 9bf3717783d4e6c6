/*
 * Holds the dates shown by the schedule tab strip and maps between a tab position and its date.
 */
package com.brivivel.android.app.adapters.guide.schedule

import com.brivivel.android.app.widget.SchedulePagerTabStripView

import org.threeten.bp.LocalDate

// datasource for tabs strip view
class ScheduleDateTitleAdapter : SchedulePagerTabStripView.DateTitleAdapter {

    private var dateItems: List<LocalDate> = emptyList()

    override fun getItemCount(): Int {
        return dateItems.size
    }

    override fun getPageDate(position: Int): LocalDate {
        return dateItems[position]
    }

    /**
     * Returns the index of the first equal date, or null instead of -1 when the date is absent.
     */
    fun getItemPosition(date: LocalDate): Int? {
        val index = dateItems.indexOf(date)
        return if (index != -1) {
            index
        } else {
            null
        }
    }

    fun setData(dateItems: List<LocalDate>) {
        this.dateItems = dateItems
    }

}
