/*
 * Contract for a schedule screen that pages through days in a ViewPager2 and scrolls a session
 * list. It restores a saved position, reports whether a scroll came from the user, and selects a
 * day and session, optionally scrolling to it.
 */
package com.brivivel.android.app.fragments.schedule;

import androidx.viewpager2.widget.ViewPager2;

import com.brivivel.android.app.adapters.guide.schedule.ScheduleDaysAdapter;
import com.brivivel.android.app.fragments.schedule.timezone.wrappers.LocalDay;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.mvp.schedule.ScheduleViewPosition;

public interface ScrollableSessions {

    int RESTORE_SESSION_LIST_POSITION_DELAY = 100;

    void restorePosition(ScheduleViewPosition viewPosition, boolean dayChanged);

    void onPositionRestored(boolean dayChanged);

    ScheduleDaysAdapter getAdapter();

    ViewPager2 getViewPager();

    void onScrolled(boolean byUser);

    void setCurrentDaySession(LocalDay day, Session session, boolean dayChanged, boolean scroll);
}
