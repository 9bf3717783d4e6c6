/*
 * Drives the attendee host screen, which switches between a people list and a leaderboard. On
 * attach it reads hub settings to build the people title and to enable or disable the leaderboard
 * switch. It then listens to the attendees state and re-renders only when the selected mode
 * changes. A title click builds a two-entry mode menu that marks the current mode. A pick from
 * that menu goes back to the attendees provider, whose next state update reaches
 * onSelectionChanged.
 */
package com.brivivel.android.app.mvp.attendees;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.fragments.attendees.AttendeeModeItem;
import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

public class AttendeeHostPresenterImpl extends BasePresenter<AttendeeHostPresenter.View>
        implements AttendeeHostPresenter {

    private final AttendeesProvider attendeesProvider;
    private final AppSettingsProvider appSettingsProvider;
    private final String leaderboardTitle;
    /**
     * Not final because it is only known once a view is attached; it stays null until attach runs,
     * so the mode menu built in onTitleClicked needs attach to have run first.
     */
    private String peopleTitle;

    public AttendeeHostPresenterImpl(Context context,
                                     AttendeesProvider attendeesProvider,
                                     AppSettingsProvider appSettingsProvider) {
        this.attendeesProvider = attendeesProvider;
        this.appSettingsProvider = appSettingsProvider;
        leaderboardTitle = context.getString(R.string.leaderboard);
    }

    @Override
    public void onTitleClicked() {
        ArrayList<AttendeeModeItem> modeItems = new ArrayList<>();

        Attendees.Selection mode = Attendees.Selection.people;
        modeItems.add(new AttendeeModeItem(
                peopleTitle, R.drawable.ic_people_selector,
                attendeesProvider.isMode(mode), mode));

        mode = Attendees.Selection.leaderboard;
        modeItems.add(new AttendeeModeItem(
                leaderboardTitle, R.drawable.ic_leaderboard_selector,
                attendeesProvider.isMode(mode), mode));

        withView(view -> view.showModeSwitcher(modeItems));
    }

    @Override
    public void switchMode(AttendeeModeItem item) {
        attendeesProvider.switchMode(item.getMode());
    }

    @Override
    public void attach(View view, CompositeDisposable subscription) {
        HubSettings settings = appSettingsProvider.getHubSettings();

        peopleTitle = FakeAttendeeFeature.getFeatureName(settings, view.getDefaultScreenName());
        view.setLeaderboardSwitchEnabled(settings.showLeaderboard);
        // distinctUntilChanged drops state updates that keep the same selection, so attendee
        // changes that leave the mode alone do not redraw the host.
        subscription.add(attendeesProvider
                .attendeesStateUpdates()
                .map(state -> state.viewState().selection())
                .distinctUntilChanged()
                .subscribe(this::onSelectionChanged));
    }

    private void onSelectionChanged(Attendees.Selection selection) {
        HubSettings settings = appSettingsProvider.getHubSettings();
        withView(view -> {
            // Settings are read again at each change, and the leaderboard is shown only if it is
            // both enabled and selected; with showLeaderboard false, a leaderboard selection still
            // falls back to the people screen.
            if (settings.showLeaderboard && selection == Attendees.Selection.leaderboard) {
                view.showLeaderboard(leaderboardTitle);
            } else {
                view.showPeople(peopleTitle);
            }
        });
    }
}
