/*
 * Pages a schedule as one DayFragment per date in a ViewPager2 and gives the same dates to the tab
 * strip. Setting days redraws the pager. Each date's hash code serves as its item id, which
 * FragmentStateAdapter uses to keep, restore and tag fragments.
 */
package com.brivivel.android.app.adapters.guide.schedule

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brivivel.android.app.fragments.schedule.DayFragment
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat
import com.brivivel.android.app.ui.navigation.params.ScheduleDayParams
import com.brivivel.android.app.widget.SchedulePagerTabStripView

import org.threeten.bp.LocalDate

class ScheduleDaysAdapter(private val fm: FragmentManager,
                          lifecycle: Lifecycle,
                          val featureId: String
) : FragmentStateAdapter(fm, lifecycle), SchedulePagerTabStripView.DateTitleAdapter {

    var days: List<LocalDate> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun createFragment(position: Int): Fragment {
        return ContentSwitcherCompat.asFragment(
                ScheduleDayParams(
                        featureId = featureId,
                        date = days[position]),
                DayFragment::class.java)
    }

    /**
     * This must agree with getItemId, so that fragments are kept only for dates still in days.
     */
    override fun containsItem(itemId: Long): Boolean {
        return days.any { it.hashCode().toLong() == itemId }
    }

    override fun getItemCount(): Int {
        return days.size
    }

    override fun getItemId(position: Int): Long {
        return days[position].hashCode().toLong()
    }

    // fragment pager strip view callback for date titles
    override fun getPageDate(position: Int): LocalDate {
        return days[position]
    }

    /**
     * Returns the first matching index, or -1 when the date is absent.
     */
    fun getPosition(date: LocalDate): Int {
        days.forEachIndexed { index, itemDate ->
            if (itemDate == date) {
                return index
            }
        }
        return -1
    }

    fun getFragment(position: Int): DayFragment? {
        // FragmentStateAdapter tags its fragments "f" followed by the item id, so this finds the
        // fragment for a page that has been created, or returns null.
        return fm.findFragmentByTag("f${getItemId(position)}") as? DayFragment
    }
}
