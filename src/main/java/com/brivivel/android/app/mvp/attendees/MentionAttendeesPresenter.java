/*
 * Declares the contract for mentioning attendees: the presenter takes an id in loadAttendee and
 * handles an attendee click and closing. The view lists stripped attendees, reports the mention,
 * closes, applies hub settings and shows a load error.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

public interface MentionAttendeesPresenter extends Presenter<MentionAttendeesPresenter.View> {
    void loadAttendee(String id);
    void attendeeClicked(AttendeeStripped attendee);
    void closeClicked();
    interface View {
        void showAttendees(List<AttendeeStripped> attendees);
        void mentionAttendee(AttendeeStripped attendee);
        void closeView();
        void setAttendeesSettings(HubSettings settings);
        void showLoadingError();
    }
}
