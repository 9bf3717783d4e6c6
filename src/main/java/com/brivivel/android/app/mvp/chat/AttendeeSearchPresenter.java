/*
 * Contract between the attendee search screen and its presenter. The view receives loading,
 * paging, result, error and filter callbacks. The presenter takes a query, filter choices, page
 * requests and an optional conversation to search within.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

public interface AttendeeSearchPresenter extends Presenter<AttendeeSearchPresenter.View> {

    public interface View {
        void onAttendeesLoading(boolean loading);
        void onAttendeesLoadingMore(boolean loadingMore);
        void onAttendeesLoaded(List<Attendee> attendees, int totalCount, boolean hasMore);
        void onAttendeesLoadingError(Throwable e);

        void onFilteringEnabled(boolean enabled);
        void onFilterApplied(AttendeeFilter filter);
        void onSelectFilter(AttendeeAvailableFilters availableFilters, AttendeeFilter selectedFilter);
    }

    /**
     * excludeMe asks for the current user's own entry to be dropped from the results.
     */
    void search(String query, boolean excludeMe);
    void applyFilter(AttendeeFilter filter);
    void loadMore();
    void setConversationId(String conversationId);
    void selectFilter();
}
