/*
 * Loads the attendees who liked a timeline thread and shows them, filtered and sorted, in the
 * view. refresh fetches the thread through RpcApi, maps it to an attendee list and pushes that
 * list into the updates subject. attach combines that subject with the current-attendee stream,
 * filters the likers through NotBannedFilter, sorts them relative to the current attendee and
 * delivers the result on the main thread. attach must run before refresh, because refresh uses the
 * SerialDisposable that attach creates.
 */
package com.brivivel.android.app.mvp.post;

import app.likes.AttendeeComparator;
import app.likes.LikesErrorConsumer;
import app.likes.LikesListConsumer;
import app.likes.NotBannedFilter;
import app.likes.TimelineLikesMapper;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.android.app.utils.rx.RxFunction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Comparator;
import java.util.List;

public class LikesListPresenterImpl extends BasePresenter<LikesListPresenter.View> implements LikesListPresenter {

    /**
     * A PublishSubject does not replay. A list pushed before attach subscribes is lost, and each
     * new refresh result replaces the previous one inside combineLatest.
     */
    private final PublishSubject<List<Attendee>> updates = PublishSubject.create();

    private final UserAttendeeProvider userAttendeeProvider;
    private final AppSettingsProvider appSettingsProvider;
    private final RpcApi rpcApi;

    /**
     * Stays null until attach runs, so calling refresh first throws a NullPointerException.
     * Setting a new value disposes the previous fetch.
     */
    private SerialDisposable innerSubscription;

    public LikesListPresenterImpl(UserAttendeeProvider userAttendeeProvider,
                                  AppSettingsProvider appSettingsProvider,
                                  RpcApi rpcApi) {
        this.userAttendeeProvider = userAttendeeProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.rpcApi = rpcApi;
    }

    private Comparator<Attendee> buildAttendeeComparator(final Attendee currentAttendee) {
        return new AttendeeComparator(currentAttendee);
    }

    /**
     * Runs each time either the attendee stream or updates emits. It returns an Observable so that
     * switchMap in attach can drop a stale sort when newer input arrives. An absent current
     * attendee is passed to the comparator as null.
     */
    public Observable<List<Attendee>> combineAttendeesWithLikes(Optional<Attendee> currentAttendeeOP, List<Attendee> likes) {
        // filters the likers and sorts them relative to the current attendee
        return Observable.fromIterable(likes)
                .filter(NotBannedFilter.INSTANCE)
                .toSortedList(buildAttendeeComparator(currentAttendeeOP.orElse(null)))
                .toObservable();
    }

    public void deliverLikes(List<Attendee> list, LikesListPresenter.View view) {
        // Hub settings are read at delivery time rather than stored, so each delivery reflects the
        // settings as they are at that moment.
        HubSettings settings = appSettingsProvider.getHubSettings();
        view.updateLikes(settings, list);
    }

    @Override
    public void refresh(String threadId, boolean isPhoto) {
        // isPhoto only chooses the endpoint. Both results go through the same TimelineLikesMapper
        // to produce the attendee list.
        Observable<List<Attendee>> timelineThreads =
                (isPhoto ? rpcApi.fetchTimelinePhotoThread(threadId) : rpcApi.fetchTimelinePostThread(threadId))
                        .flatMapObservable(TimelineLikesMapper.INSTANCE);

        // Setting the serial disposable cancels any earlier fetch that is still running, so the
        // latest refresh wins. Results go into updates, not straight to the view, so they are
        // joined with the attendee stream.
        innerSubscription.set(timelineThreads.observeOn(AndroidSchedulers.mainThread())
                .subscribe(updates::onNext, new LikesErrorConsumer(this)));
    }

    @Override
    public void attach(LikesListPresenter.View view, CompositeDisposable compositeSubscription) {
        // A new SerialDisposable is created on each attach and added to the caller's composite.
        // Disposing the composite therefore also cancels a pending refresh.
        innerSubscription = new SerialDisposable();
        compositeSubscription.add(innerSubscription);

        // combineLatest emits nothing until both the attendee observable and updates have emitted
        // at least once. switchMap flattens the per-emission sorted list and discards an outdated
        // one.
        compositeSubscription.add(
                Observable.combineLatest(userAttendeeProvider.attendeeObservable(), updates, this::combineAttendeesWithLikes)
                        .switchMap(RxFunction.identity())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LikesListConsumer(this), new LikesErrorConsumer(this))
        );
    }
}
