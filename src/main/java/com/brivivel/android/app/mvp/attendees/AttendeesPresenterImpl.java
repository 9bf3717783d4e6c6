/*
 * Runs the attendee list screen. On attach it reads hub settings once and hands each attendees
 * state to an AttendeeListConsumer together with those flags. It also maps each view state to the
 * reloading, loading-more and error indicators. User actions go back to the attendees provider: a
 * sorting pick sets the sorting and then reloads, reaching the list end loads more, and refresh
 * reloads both attendees and settings. A sign-up click waits for a login action from FlowUtils and
 * passes it to the view on the main thread.
 */
package com.brivivel.android.app.mvp.attendees;

import android.content.Context;

import app.mvp.attendees.AttendeeListConsumer;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.attendees.AttendeeSortingItem;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;


import java.util.ArrayList;

public class AttendeesPresenterImpl
        extends BasePresenter<AttendeesPresenter.View>
        implements AttendeesPresenter {

    private final AttendeesProvider attendeesProvider;
    private final FlowUtils flowUtils;
    private final Context context;
    private final FollowBookmarkController bookmarkController;
    private final AppSettingsProvider appSettingsProvider;

    /**
     * Created in attach and added to that call's subscription, so the sign-up subscriptions it
     * gathers are disposed along with the attach ones; it is null until attach runs, so
     * onSignupClicked needs attach first.
     */
    private CompositeDisposable innerSubscription;

    public AttendeesPresenterImpl(Context context,
                                  AttendeesProvider attendeesProvider,
                                  FlowUtils flowUtils,
                                  FollowBookmarkController bookmarkController,
                                  AppSettingsProvider appSettingsProvider) {
        this.context = context;
        this.attendeesProvider = attendeesProvider;
        this.flowUtils = flowUtils;
        this.bookmarkController = bookmarkController;
        this.appSettingsProvider = appSettingsProvider;
    }

    @Override
    public void attach(final View view, CompositeDisposable subscription) {

        // These flags are copied once here; a later settings change, such as one loaded by
        // refresh, reaches the list only on the next attach.
        HubSettings hubSettings = appSettingsProvider.getHubSettings();
        final boolean hasPrecreatedProfiles = hubSettings.showPrecreatedProfiles;
        final boolean hideProfileCompany = hubSettings.hideProfileCompany;
        final boolean hideProfilePosition = hubSettings.hideProfilePosition;

        subscription.add(innerSubscription = new CompositeDisposable());
        bookmarkController.update();

        subscription

                .add(attendeesProvider
                        .attendeesStateUpdates()
                        .subscribe(new AttendeeListConsumer(hasPrecreatedProfiles, view,
                                hideProfileCompany, hideProfilePosition))
                );

        subscription

                .add(attendeesProvider
                        .viewStates()
                        .subscribe(viewState -> {
                            // The view gets both whether a load runs and whether data is missing;
                            // for example, a first load with no data yet passes (true, true).
                            view.setReloading(viewState.loading(), !viewState.hasData());
                            view.setLoadingMore(viewState.loadingMore());
                            view.showError(viewState.error() != null);
                        }));
    }

    @Override
    public void onAttendeeSortingChanged(AttendeeSortingItem item) {
        // Sorting is set before the reload is started, so the reload it triggers already sees the
        // new sorting.
        attendeesProvider.setSorting(item.getSorting());
        attendeesProvider.reload();
    }

    @Override
    public void onListEndReached() {
        attendeesProvider.loadMore();
    }

    @Override
    public void onSignupClicked() {
        // Each click adds a new subscription that lives until the attach subscription is disposed;
        // observeOn moves the action to the main thread before it reaches the view.
        innerSubscription

                .add(flowUtils
                        .loginActionRequired()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(action -> withView(view -> view.handleLoginAction(action))));
    }

    @Override
    public void refresh() {
        attendeesProvider.reload();
        appSettingsProvider.reload();
    }

    /**
     * User clicked on sort by menu, show the sorting options.
     */
    @Override
    public void sortByClicked() {
        ArrayList<AttendeeSortingItem> items = new ArrayList<>();

        items.add(new AttendeeSortingItem(
                context.getString(R.string.firstname),
                attendeesProvider.isSorting("firstName"),
                "firstName"));

        items.add(new AttendeeSortingItem(
                context.getString(R.string.lastname),
                attendeesProvider.isSorting("lastName"),
                "lastName"));

        // Company is offered only when the hub shows it: with hideProfileCompany true the menu has
        // two entries, firstName and lastName, otherwise three. Each entry is marked by whether
        // the provider currently sorts by its key.
        if (!appSettingsProvider.getHubSettings().hideProfileCompany) {
            items.add(new AttendeeSortingItem(
                    context.getString(R.string.company),
                    attendeesProvider.isSorting("company"),
                    "company"));
        }

        withView(view -> view.showSortingMenu(items));
    }
}
