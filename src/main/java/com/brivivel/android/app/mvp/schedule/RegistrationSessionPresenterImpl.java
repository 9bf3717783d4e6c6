/*
 * Presents one session on the registration screen by turning schedule updates into view callbacks
 * for registration info, registration state and reminders. attachView stores the session id, its
 * schedule id and an optional deep-link ticket id, and attach then subscribes to that schedule.
 * Each version of the schedule is pushed into a BehaviorSubject, which every other pipeline and
 * the synchronous helpers read. Reminders are offered only for sessions whose start is still ahead
 * in their own zone, and session statistics are reloaded every ten seconds while attached.
 */
package com.brivivel.android.app.mvp.schedule;

import app.schedule.RegistrationInfoConsumer;
import app.schedule.ReminderUpdateDispatcher;
import app.schedule.RegistrationStateConsumer;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.RemindersProvider;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;
import com.brivivel.android.app.providers.extensions.ScheduleExtensionsKt;
import com.brivivel.android.app.utils.Reminder;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.android.app.utils.rx.RxUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.threeten.bp.LocalDateTime;

public class RegistrationSessionPresenterImpl extends BasePresenter<RegistrationSessionPresenter.View>
        implements RegistrationSessionPresenter {

    private final ScheduleProvider scheduleProvider;
    private final ScheduleConfigsProvider scheduleConfigsProvider;
    private final RemindersProvider remindersProvider;
    /**
     * Caches the latest schedule, so several pipelines share one upstream subscription and
     * updateReminder and onSessionReceived can read it synchronously; it holds nothing until the
     * first schedule arrives.
     */
    private final BehaviorSubject<ScheduleFeature> scheduleObservable;

    private String sessionId;
    private String scheduleId;
    /**
     * When non-null, this deep-link ticket takes the place of the schedule's selected ticket in
     * ticketObservable.
     */
    private String registeringTicketID;

    public RegistrationSessionPresenterImpl(ScheduleProvider scheduleProvider,
                                            ScheduleConfigsProvider scheduleConfigsProvider,
                                            RemindersProvider remindersProvider) {
        this.scheduleProvider = scheduleProvider;
        this.scheduleConfigsProvider = scheduleConfigsProvider;
        this.remindersProvider = remindersProvider;
        scheduleObservable = BehaviorSubject.create();
    }

    @Override
    public void attachView(RegistrationSessionPresenter.View view, String eventId, String deepLinkTicketId) {
        // attach reads sessionId, scheduleId and registeringTicketID, so they are filled before
        // the view is passed on; an empty string is the fallback value for the schedule id lookup.
        sessionId = eventId;
        scheduleId = Utils.nullSafe(
                () -> scheduleProvider.getScheduleForSession(eventId).id(), "");
        registeringTicketID = deepLinkTicketId;
        attachView(view);
    }

    @Override
    public void updateReminder(Reminder reminder, boolean isEventRegistered) {
        // Does nothing until a schedule has been received. For a registered event, one reminder is
        // set under the schedule id for its registered sessions. Otherwise the reminder is set for
        // this session alone, and only if the session is found and has not started yet.
        ScheduleFeature schedule = scheduleObservable.getValue();
        if (schedule != null) {
            if (isEventRegistered) {
                remindersProvider.setRegisteredSessionsReminder(schedule.id(), reminder);
            } else {
                Session session = findSession(schedule, sessionId);
                if (session != null && isFutureSession(session)) {
                    remindersProvider.setReminder(session, reminder);
                }
            }
        }
    }

    @Override
    public void attach(RegistrationSessionPresenter.View view, CompositeDisposable subscriptions) {
        // Feeds every schedule version into the subject; the pipelines below all read from it
        // rather than from the provider.
        subscriptions.add(scheduleProvider
                .getScheduleUpdates(scheduleId)
                .subscribe(scheduleObservable::onNext)
        );

        subscriptions.add(scheduleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegistrationStateConsumer(view))
        );

        // Emits only while registration is enabled. The Optional is unwrapped before the
        // subscriber, so a lookup that finds no registration session never reaches
        // onSessionReceived.
        subscriptions.add(
                sessionObservable()
                        .compose(RxUtils.filterOptionalPresent())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> onSessionReceived(
                                pair.getFirst(),
                                pair.getSecond()
                        ))
        );

        // The reminder follows only a registered future session; otherwise it stays hidden
        subscriptions.add(
                scheduleObservable
                        .filter(ScheduleExtensionsKt::isRegistrationEnabled)
                        .subscribeOn(Schedulers.io())
                        .switchMap(schedule -> {
                            // With no selected ticket, or when the session is not registered on
                            // it, the reminder is hidden.
                            RegistrationTicket ticket = scheduleProvider.getSelectedTicket(schedule);
                            return (ticket != null && ScheduleProvider.isRegisteredSession(sessionId, ticket)
                                    && isFutureSession(schedule, sessionId))
                                    ? remindersProvider.getReminderUpdates(sessionId)
                                    : Observable.just(Reminder.HIDDEN);
                        })
                        .startWithItem(Reminder.HIDDEN)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ReminderUpdateDispatcher(this))
        );

        // Observable.interval ticks first after ten seconds and then every ten seconds, until the
        // subscriptions are disposed.
        subscriptions.add(
                Observable.interval(10L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(i -> scheduleConfigsProvider
                                        .reloadSessionsStats()
                        )
        );
    }

    /**
     * switchMap drops the ticket stream of an older schedule as soon as a new one arrives, so the
     * session lookup always uses the latest schedule; an absent ticket is passed to
     * findRegistrationSession as null.
     */
    private Observable<Optional<Pair<RegistrationSession, RegistrationTicket>>> sessionObservable() {
        return scheduleObservable
                .filter(ScheduleExtensionsKt::isRegistrationEnabled)
                .switchMap(schedule -> ticketObservable(schedule)
                        .map(ticketOpt -> Optional.ofNullable(
                                scheduleProvider.findRegistrationSession(schedule,
                                        sessionId, ticketOpt.orElse(null))
                                )
                        )
                );
    }

    private Observable<Optional<RegistrationTicket>> ticketObservable(ScheduleFeature feature) {
        // The field is read once, which fixes the ticket source for this schedule. A deep-link id
        // follows that ticket's updates. Without one, a single snapshot of the selected ticket is
        // emitted, and it is refreshed only when a new schedule reaches switchMap.
        String registeringTicketID = this.registeringTicketID;
        if (registeringTicketID != null) {
            return scheduleConfigsProvider
                    .registeringTicketUpdates(registeringTicketID)
                    .map(Optional::of);
        } else {
            return Observable.just(Optional.ofNullable(
                    scheduleProvider.getSelectedTicket(feature))
            );
        }
    }

    private void onSessionReceived(RegistrationSession session, RegistrationTicket ticket) {
        // The schedule is read from the subject again to compute multipleTickets; if nothing is
        // cached, the view is not updated.
        ScheduleFeature feature = scheduleObservable.getValue();
        if (feature != null) {
            boolean multipleTickets = scheduleProvider.hasMultipleTickets(feature);
            withView(new RegistrationInfoConsumer(session, ticket, multipleTickets));
        }
    }

    /**
     * Scans every day's sessions in order and returns the first one whose id matches, or null if
     * none does; a null sessionId never matches.
     */
    private Session findSession(ScheduleFeature feature, String sessionId) {
        for (Day day : feature.days()) {
            for (Session session : day.sessions()) {
                if (session.id().equals(sessionId)) {
                    return session;
                }
            }
        }
        return null;
    }

    /**
     * Compares the start time with the current time in the session's own zone; isAfter is strict,
     * so a session starting at this very moment counts as not in the future.
     */
    private boolean isFutureSession(Session session) {
        return session.startTime().isAfter(LocalDateTime.now(session.settings().zoneId()));
    }

    /**
     * Combines the lookup with the time check, so an unknown session id yields false instead of
     * failing.
     */
    private boolean isFutureSession(ScheduleFeature schedule, String sessionId) {
        Session session = findSession(schedule, sessionId);
        return session != null && isFutureSession(session);
    }
}
