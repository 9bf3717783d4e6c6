package com.brivivel.android.app.widget.controller;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.RemindersActions;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.ScheduleBriefcase;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.utils.Reminder;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Inject;

/**
 * Sessions in the user's schedule and their reminders: a session is in the schedule while it has
 * a reminder other than NONE. Setting one dispatches the reminder, which the reminders epic keeps
 * in the briefcase and turns into an alarm.
 */
public class SessionReminderController extends BaseBookmarkController<ScheduleBriefcase> {

    /** The reminder a session gets when added without choosing one. */
    static final Reminder DEFAULT_REMINDER = Reminder.MIN_10;

    private static final Reminder[] CHOICES = {Reminder.MIN_10, Reminder.MIN_30, Reminder.MIN_60, Reminder.NONE};

    private final Dispatcher dispatcher;
    private final RemindersActions remindersActions = Actions.from(RemindersActions.class);

    @Inject
    public SessionReminderController(BriefcaseHelper briefcaseHelper, Dispatcher dispatcher) {
        super(briefcaseHelper, ScheduleBriefcase.class);
        this.dispatcher = dispatcher;
        update();
    }

    public boolean isBookmarked(Session session) {
        return session != null && isBookmarked(session.getId());
    }

    /** The session's reminder; NONE when it is not in the schedule. */
    public Reminder getReminder(Session session) {
        final BookmarkBriefcase briefcase = session == null ? null : norlarix.get(session.getId());
        return briefcase instanceof ScheduleBriefcase
                ? Reminder.findByMinutes(((ScheduleBriefcase) briefcase).attrs().reminder()) : Reminder.NONE;
    }

    public void bindBookmarkButton(Session session, ImageView bookmarkView) {
        bookmarkView.setImageResource(isBookmarked(session) ? R.drawable.ic_bookmark_active : R.drawable.ic_bookmark);
    }

    /**
     * Takes a session out of the schedule, or puts it in: with the default reminder when no
     * confirmation is asked, else with the reminder the user picks. The callback hears whether the
     * session is in the schedule afterwards.
     */
    public void onBookmarkClicked(Session session, Context context, Consumer<Boolean> callback, boolean withoutConfirmation) {
        if (isBookmarked(session)) {
            setReminder(session, Reminder.NONE);
            callback.accept(false);
        } else if (withoutConfirmation) {
            setReminder(session, DEFAULT_REMINDER);
            callback.accept(true);
        } else {
            final CharSequence[] titles = new CharSequence[CHOICES.length];
            for (int i = 0; i < CHOICES.length; i++) {
                titles[i] = context.getString(CHOICES[i].getTitleId());
            }
            new AlertDialog.Builder(context)
                    .setTitle(R.string.reminder_choice_title)
                    .setItems(titles, (dialog, which) -> {
                        setReminder(session, CHOICES[which]);
                        callback.accept(CHOICES[which] != Reminder.NONE);
                    })
                    .show();
        }
    }

    /** Sets the session's reminder; NONE takes it out of the schedule. */
    public synchronized void setReminder(Session session, Reminder reminder) {
        final String scheduleId = session.settings().featureId();
        final ScheduleBriefcase briefcase = ScheduleBriefcase.create(scheduleId, session, reminder.getMinutes(), reminder != Reminder.NONE);
        if (reminder == Reminder.NONE) {
            norlarix.remove(session.getId());
        } else {
            norlarix.put(session.getId(), briefcase);
        }
        dispatcher.dispatch(remindersActions.setSessionReminder(scheduleId, session.getId(), reminder));
    }
}
