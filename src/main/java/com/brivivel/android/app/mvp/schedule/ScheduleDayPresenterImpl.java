/*
 * Presents one day of a schedule. attachView stores the date and schedule id, then attach
 * subscribes to that schedule, caches each version in a BehaviorSubject and derives from it the
 * registration flag and the day's session list. The list is combined with the time zone
 * preference, so the view gets the sessions together with the zone to render them in. An empty
 * list is mapped to one of three empty states depending on registration, profile and selected
 * ticket. logout runs through a SerialDisposable created in attach, and the past-session indicator
 * follows the app stage configuration.
 */
package com.brivivel.android.app.mvp.schedule;

import androidx.core.util.Pair;

import app.schedule.IgnoreErrorConsumer;
import app.schedule.IndicatePastSessionsDispatcher;
import app.schedule.LogoutConsumer;
import app.schedule.PastSessionsIndicatorMapper;
import app.schedule.RegisteredSessionsEmptyConsumer;
import app.schedule.RegistrationEnabledDispatcher;
import app.schedule.SessionListUpdateConsumer;
import app.schedule.TicketsEmptyConsumer;

import com.brivivel.android.app.data.reductor.ScheduleTimeZoneType;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.registration.Registration;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.extensions.ScheduleExtensionsKt;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.rx.RxUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public class ScheduleDayPresenterImpl extends BasePresenter<ScheduleDayPresenter.View>
        implements ScheduleDayPresenter {

    private final AppConfigsProvider appConfigsProvider;
    private final ScheduleProvider scheduleProvider;
    private final UserProfileProvider userProfileProvider;
    private final ScheduleConfigsProvider scheduleConfigsProvider;
    private final RpcApi rpcApi;

    /**
     * Holds the latest schedule, so the pipelines share one upstream subscription and
     * onSessionListUpdated can read it synchronously.
     */
    private final BehaviorSubject<ScheduleFeature> scheduleObservable;

    private LocalDate date;
    private String scheduleId;

    /**
     * Created in attach and added to its subscriptions, so logout may only be called after attach.
     * Disposing the subscriptions also disposes a pending logout call.
     */
    private SerialDisposable logoutSubscription;

    public ScheduleDayPresenterImpl(AppConfigsProvider appConfigsProvider,
            ScheduleProvider scheduleProvider,
            UserProfileProvider userProfileProvider,
            ScheduleConfigsProvider scheduleConfigsProvider,
            RpcApi rpcApi) {
        this.appConfigsProvider = appConfigsProvider;
        this.scheduleProvider = scheduleProvider;
        this.userProfileProvider = userProfileProvider;
        this.scheduleConfigsProvider = scheduleConfigsProvider;
        this.rpcApi = rpcApi;

        scheduleObservable = BehaviorSubject.create();
    }

    @Override
    public void attachView(ScheduleDayPresenter.View view, LocalDate date, String scheduleId) {
        this.date = date;
        // A null schedule id becomes an empty string before the base class attaches the view,
        // because attach passes scheduleId to the providers.
        this.scheduleId = scheduleId == null ? "" : scheduleId;

        super.attachView(view);
    }

    @Override
    public void logout() {
        // set() disposes any earlier logout call still pending before it stores the new one.
        logoutSubscription.set(
                rpcApi.logout()
                        .subscribe(new LogoutConsumer(this),
                                IgnoreErrorConsumer.INSTANCE)
        );
    }

    @Override
    public void attach(ScheduleDayPresenter.View view, CompositeDisposable subscriptions) {
        subscriptions.add(logoutSubscription = new SerialDisposable());

        // Loads schedule updates on the io scheduler and pushes every version into the subject.
        subscriptions.add(scheduleProvider
                .getScheduleUpdates(scheduleId)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.continueOnError())
                .subscribe(scheduleObservable::onNext)
        );

        // distinctUntilChanged forwards the flag only when it flips; for example, true, true,
        // false reaches the view as true, false.
        subscriptions.add(scheduleObservable
                .map(ScheduleExtensionsKt::isRegistrationEnabled)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegistrationEnabledDispatcher(this))
        );

        // combineLatest emits only after both the sessions and the zone preference have produced a
        // value, then again on every change of either. distinctUntilChanged compares the androidx
        // Pair by equals, so an equal list with the same zone type is not sent again.
        subscriptions.add(
                Observable.combineLatest(
                        sessionsObservable(),
                        scheduleConfigsProvider.scheduleTimeZoneTypeUpdates(scheduleId),
                        Pair::new
                ).subscribeOn(Schedulers.io())
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> onSessionListUpdated(pair.first, pair.second))
        );

        subscriptions.add(appConfigsProvider
                .appStageConfigUpdates()
                .map(PastSessionsIndicatorMapper.INSTANCE)
                .distinctUntilChanged()
                .subscribe(new IndicatePastSessionsDispatcher(this))
        );
    }

    /**
     * Maps each schedule to the sessions of the stored date for the schedule's selected ticket,
     * which may be null.
     */
    private Observable<List<Session>> sessionsObservable() {
        return scheduleObservable
                .map(schedule ->
                        scheduleProvider
                                .getDaySessions(
                                        schedule,
                                        date,
                                        scheduleProvider.getSelectedTicket(schedule)
                                )
                );
    }

    private void onSessionListUpdated(List<Session> sessions,
                                      ScheduleTimeZoneType scheduleTimeZoneType) {
        ZoneId zoneId;
        ZoneId systemZoneId = ZoneId.systemDefault();

        // SCHEDULE shows times in the schedule's own zone; every other type, null included, uses
        // the device's default zone.
        if (ScheduleTimeZoneType.SCHEDULE.equals(scheduleTimeZoneType)) {
            zoneId = ScheduleExtensionsKt.getTimezone(scheduleObservable.getValue());
        } else {
            zoneId = systemZoneId;
        }

        withView(new SessionListUpdateConsumer(sessions, zoneId));

        // The cached schedule is non-null here because the list was derived from it. If the
        // schedule is not for registration, or there is no registration or profile, the plain
        // empty state is shown. Otherwise a missing ticket gives the no-ticket state, and a ticket
        // gives the registered-empty state along with whether modification is disabled.
        if (sessions.isEmpty()) {
            ScheduleFeature feature = scheduleObservable.getValue();
            Profile profile = userProfileProvider.profile();
            Registration registration = scheduleProvider.findRegistration(feature.id());

            if (!feature.forRegistration() || registration == null || profile == null) {
                withView(ScheduleDayPresenter.View::onSessionsEmpty);
            } else {
                RegistrationTicket ticket = scheduleProvider.getSelectedTicket(feature);
                if (ticket == null) {
                    withView(new TicketsEmptyConsumer(profile));
                } else {
                    boolean modification = ScheduleExtensionsKt.isModificationDisabled(registration, ticket, ScheduleExtensionsKt.getTimezone(feature));
                    withView(new RegisteredSessionsEmptyConsumer(modification, ticket));
                }
            }
        }
    }
}
