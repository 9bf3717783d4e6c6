/*
 * Presents the leaderboard from a reductor store. On attach it turns the leaderboard cursor into
 * an Observable and subscribes to it twice. The first subscription renders each state. The second
 * combines states with the current user's attendee id and shows the explanation footer only when
 * that user is in the list. Rendering also starts the first load by dispatching reload when the
 * state is neither initialized nor loading. Clicks open details by id, show the rating weights
 * from hub settings, or dispatch reload directly.
 */
package com.brivivel.android.app.mvp.attendees;

import com.yheriatovych.reductor.Actions;

import com.brivivel.android.app.data.reductor.Leaderboard;
import com.brivivel.android.app.data.reductor.LeaderboardActions;
import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class LeaderboardPresenterImpl extends BasePresenter<LeaderboardPresenter.View>
        implements LeaderboardPresenter {

    private final Cursor<Leaderboard.State> leaderboardCursor;
    private final Dispatcher dispatcher;
    private final AppSettingsProvider appSettingsProvider;
    private final UserAttendeeProvider userAttendeeProvider;
    /**
     * Created by reductor from the LeaderboardActions interface; reload() yields the action that
     * both renderState and reloadLeaderboard dispatch.
     */
    private final LeaderboardActions actionCreator =
            Actions.from(LeaderboardActions.class);

    public LeaderboardPresenterImpl(Cursor<Leaderboard.State> leaderboardCursor,
                                    Dispatcher dispatcher,
                                    AppSettingsProvider appSettingsProvider,
                                    UserAttendeeProvider userAttendeeProvider) {
        this.leaderboardCursor = leaderboardCursor;
        this.dispatcher = dispatcher;
        this.appSettingsProvider = appSettingsProvider;
        this.userAttendeeProvider = userAttendeeProvider;
    }

    public void renderState(Leaderboard.State state, LeaderboardPresenter.View view) {
        view.setItems(state.items());
        // The second flag passed is whether the state is initialized, not a second loading flag.
        view.setLoading(state.viewState().isLoading(), state.viewState().isInitialized());
        view.setError(state.viewState().error() != null);
        // The first state that is not yet initialized starts a load; updates seen while that load
        // runs do not send reload again.
        if (!state.viewState().isInitialized() && !state.viewState().isLoading()) {
            dispatcher.dispatch(actionCreator.reload());
        }
    }

    @Override
    public void onHowToGetPointsClicked() {
        HubSettings hubSettings = appSettingsProvider.getHubSettings();
        withView(view -> view.showRatingDialog(hubSettings.leaderboard));
    }

    @Override
    public void onItemClicked(LeaderboardAttendee attendee) {
        withView(view -> view.openAttendeeDetails(attendee.id()));
    }

    @Override
    public void reloadLeaderboard() {
        // Unlike renderState, this dispatches whether or not a load is already running.
        dispatcher.dispatch(actionCreator.reload());
    }

    @Override
    public void attach(View view, CompositeDisposable subscription) {

        Observable<Leaderboard.State> states =
                RxUtils.asObservable(leaderboardCursor);

        // The footer depends on whether the current user is listed in the leaderboard
        subscription.add(Observable
                        .combineLatest(userAttendeeProvider
                                        .attendeeObservable()
                                        .compose(RxUtils.filterOptionalPresent())
                                        .map(attendee -> attendee.id()),
                                states,
                                (attendeeId, state) -> {
                                    // combineLatest emits only once both the user's id and a state
                                    // have arrived, then again on either. The scan is linear: id
                                    // "a2" against items a1, a2, a3 returns true at the second
                                    // item, and an empty list gives false.
                                    for (LeaderboardAttendee item : state.items()) {
                                        // equals is called on the item's id, so each listed item
                                        // needs a non-null id.
                                        if (item.id().equals(attendeeId)) {
                                            return true;
                                        }
                                    }
                                    return false;
                                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(visible -> withView(v -> v.setExplanationFooterVisible(visible)))
        );

        // Each state reaches renderState through withView, so a render may dispatch reload back
        // into the store.
        subscription.add(
                states.subscribe(state -> withView(v -> renderState(state, v))));
    }
}
