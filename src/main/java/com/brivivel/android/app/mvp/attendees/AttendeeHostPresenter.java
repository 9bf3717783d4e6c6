/*
 * Declares the contract between the attendee host screen and its presenter: the presenter reacts
 * to title clicks and mode picks, and the view shows the people or leaderboard screen under a
 * given title.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.fragments.attendees.AttendeeModeItem;
import com.brivivel.android.app.mvp.Presenter;

import java.util.ArrayList;

public interface AttendeeHostPresenter extends Presenter<AttendeeHostPresenter.View> {
    void onTitleClicked();
    void switchMode(AttendeeModeItem item);

    interface View {
        void showPeople(String toString);
        void showLeaderboard(String toString);
        void setLeaderboardSwitchEnabled(boolean show);
        void showModeSwitcher(ArrayList<AttendeeModeItem> attendeeModeItems);
        String getDefaultScreenName();
    }
}
