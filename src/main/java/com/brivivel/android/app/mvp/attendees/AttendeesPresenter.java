package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.fragments.attendees.AttendeeSortingItem;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.mvp.Presenter;
import com.brivivel.android.app.utils.FlowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Supports pagination, sorting, observes dataset changes and handles sign-up.
 */
public interface AttendeesPresenter extends Presenter<AttendeesPresenter.View> {

    /**
     * Changing the sort order also reloads the list from the start.
     */
    void onAttendeeSortingChanged(AttendeeSortingItem item);
    /**
     * Called when the list is scrolled to its end; asks for the next page.
     */
    void onListEndReached();
    void onSignupClicked();
    void refresh();
    void sortByClicked();

    interface View {
        void showError(boolean show);
        /**
         * The empty flag lets the view tell a first load apart from a refresh of a list that
         * already has items.
         */
        void setReloading(boolean reloading, boolean empty);
        void setLoadingMore(boolean loading);
        /**
         * The list's sorting lets the view group the attendees by it; the flags are the hub's
         * settings that hide company and position.
         */
        void showAttendeeList(
                List<Attendee> items,
                String sorting,
                boolean hideCompany,
                boolean hidePosition);
        void handleLoginAction(FlowUtils.LoginAction action);
        void showSortingMenu(ArrayList<AttendeeSortingItem> items);
    }
}
