/*
 * Static helpers that move a schedule's ViewPager to the page for a date and then post a delayed
 * runnable that works inside that page. restorePosition jumps without animation, posts
 * ScrollToSchedulePositionRunnable and then notifies the scrollable. scrollToDay can animate the
 * page change and posts ScrollAndOpenSessionRunnable only when viewOpened is set. Both return
 * without doing anything when the adapter reports -1, meaning no page exists for the date.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.ScrollableSessions;
import com.brivivel.android.app.fragments.schedule.timezone.wrappers.LocalDay;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.mvp.schedule.ScheduleViewPosition;

public final class ScheduleScrollHelper {
    
    public static void restorePosition(ScrollableSessions scrollable, ScheduleViewPosition viewPosition, boolean isFiltered) {
        int index = scrollable.getAdapter().getPosition(viewPosition.getDate());
        if (index == -1) {
            return;
        }
        // Passing false makes the page switch immediate rather than animated.
        scrollable.getViewPager().setCurrentItem(index, false);
        boolean isFilteredClone = isFiltered;
        // The scroll is posted to the pager's queue 100 ms later instead of running now, so it
        // runs after the page switch above.
        scrollable.getViewPager().postDelayed(new ScrollToSchedulePositionRunnable(scrollable, viewPosition), 100L);
        // This notification fires straight away, before the delayed scroll has run.
        scrollable.onPositionRestored(isFilteredClone);
    }

    
    public static void scrollToDay(ScrollableSessions scrollable, LocalDay day, Session openSession, boolean smooth, boolean viewOpened) {
        // The current page is read before switching, so it can be compared with the target page
        // below.
        int currentItem = scrollable.getViewPager().getCurrentItem();
        int indexOfDay = scrollable.getAdapter().getPosition(day.getDate());
        if (indexOfDay == -1) {
            return;
        }
        scrollable.getViewPager().setCurrentItem(indexOfDay, smooth);
        // When viewOpened is false, only the page changes and openSession is never used.
        if (viewOpened) {
            // Wait longer when the page change is not animated or the page actually changes
            int openingTime;
            // Worked cases: an animated move to the same page waits 50 ms, an animated move to
            // another page waits 150 ms, and any unanimated move waits 550 ms.
            if (smooth) {
                if (currentItem == indexOfDay) {
                    openingTime = 50;
                } else {
                    openingTime = 150;
                }
            } else {
                openingTime = 550;
            }
            scrollable.getViewPager().postDelayed(new ScrollAndOpenSessionRunnable(scrollable, openSession, smooth), (long) openingTime);
        }
    }
}
