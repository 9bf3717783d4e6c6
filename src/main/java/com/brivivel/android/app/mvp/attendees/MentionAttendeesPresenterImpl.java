/*
 * Runs the mention picker: it turns typed text into a type-ahead attendee search, delivers the
 * mapped results to the view on the main thread, and forwards attendee clicks and close requests
 * to the view. attach must run before loadAttendee, because attach creates the SerialDisposable
 * that loadAttendee replaces on each query. attach also pushes each hub settings update to the
 * view.
 */
package com.brivivel.android.app.mvp.attendees;

import app.mvp.attendees.EmptyMentionsConsumer;
import app.mvp.attendees.ListItemsMapper;
import app.mvp.attendees.MentionAttendeeConsumer;
import app.mvp.attendees.MentionAttendeesLoader;
import app.mvp.attendees.MentionErrorConsumer;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;

public class MentionAttendeesPresenterImpl extends BasePresenter<MentionAttendeesPresenter.View> implements MentionAttendeesPresenter {

    private final AppSettingsProvider appSettingsProvider;
    private final RpcApi rpcApi;

    /**
     * Created in attach; set() disposes the previous search, so only the latest query's results
     * reach the view.
     */
    private SerialDisposable attendeesSearchSub;

    public MentionAttendeesPresenterImpl(AppSettingsProvider appSettingsProvider, RpcApi rpcApi) {
        this.appSettingsProvider = appSettingsProvider;
        this.rpcApi = rpcApi;
    }

    @Override
    public void attendeeClicked(AttendeeStripped attendeeStripped) {
        withView(new MentionAttendeeConsumer(attendeeStripped));
    }

    @Override
    public void closeClicked() {
        withView(MentionAttendeesPresenter.View::closeView);
    }

    @Override
    public void loadAttendee(String input) {
        // Empty input closes the picker instead of searching.
        if (input.length() == 0) {
            withView(MentionAttendeesPresenter.View::closeView);
            return;
        }

        // Drops the first character and trims the rest, e.g. "#ann " gives "ann"; a single
        // character gives an empty query.
        final String query = input.subSequence(1, input.length()).toString().trim();
        if (query.length() > 0) {
            attendeesSearchSub.set(
                    rpcApi.attendeeTypeAheadSearch(query, 50)
                            .map(ListItemsMapper.instance)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new MentionAttendeesLoader(this),
                                    new MentionErrorConsumer(this)
                            )
            );
        } else {
            // Query is empty after trimming, so the view gets EmptyMentionsConsumer and no request
            // is made.
            withView(EmptyMentionsConsumer.instance);
        }
    }

    /**
     * Both subscriptions join the view's CompositeDisposable, so disposing it cancels any pending
     * search and the settings stream.
     */
    @Override
    public void attach(MentionAttendeesPresenter.View v, CompositeDisposable subscription) {
        // prepare search
        subscription.add(attendeesSearchSub = new SerialDisposable());

        // chat mention settings update subscription
        subscription.add(
                appSettingsProvider
                        .hubSettingsUpdates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(v::setAttendeesSettings)
        );
    }
}
