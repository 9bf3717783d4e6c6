/*
 * Builds the navigation menu lists as RxJava streams and turns navigation requests into store
 * actions. The constructor derives settings, config and channel-unread streams once.
 * getBasicNavigationUpdates joins them with the cursor's navigation state and rebuilds the feature
 * list whenever any input emits. The other getters derive custom-feature, event-search and
 * selection streams from the same config stream and cursor, while the select and show methods only
 * dispatch actions.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.Context;

import com.brivivel.android.app.data.reductor.AppNavigation;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.ChannelsFeature;
import com.brivivel.android.app.model.features.fake.EventCodeFeature;
import com.brivivel.android.app.model.features.fake.EventFeature;
import com.brivivel.android.app.model.features.fake.EventSearchFeature;
import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature;
import com.brivivel.android.app.model.features.fake.FavoritesNotesFeature;
import com.brivivel.android.app.model.features.fake.HomeFeature;
import com.brivivel.android.app.model.features.fake.TimeLineFeature;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.providers.functions.NavigationSelectionMapper;
import com.brivivel.android.app.providers.functions.UnreadChannelsMapper;
import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NavigationProvider {

    /**
     * The constructor builds all three streams once, so every getter reuses them instead of asking
     * the providers again.
     */
    private final Observable<HubSettings> hubSettingsObservable;
    /**
     * Keeps only the data() part of each AppStageConfig, which every config check below works on.
     */
    private final Observable<ConfigDetails> appConfigsDetalsObservable;
    /**
     * A Boolean per channel-list emission, computed by UnreadChannelsMapper. Only the channels
     * entry of event configs reads it.
     */
    private final Observable<Boolean> unreadChannelMessageObservable;

    private final Cursor<AppNavigation.State> appNavigationCursor;
    private final Dispatcher dispatcher;

    private final Context context;

    public NavigationProvider(Context context,
                              Dispatcher dispatcher,
                              Cursor<AppNavigation.State> appNavigationCursor,
                              AppConfigsProvider appConfigsProvider,
                              AppSettingsProvider appSettingsProvider,
                              ChannelListProvider channelListProvider,
                              UserProfileProvider userProfileProvider) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.appNavigationCursor = appNavigationCursor;

        this.hubSettingsObservable = appSettingsProvider.hubSettingsUpdates();
        this.appConfigsDetalsObservable = appConfigsProvider.appStageConfigUpdates()
                .map(AppStageConfig::data);
        this.unreadChannelMessageObservable = channelListProvider.channelListUpdates()
                .map(new UnreadChannelsMapper(userProfileProvider));
    }

    /**
     * Returns a new list in a fixed order. Event configs give TimeLine, FakeAttendee, Channels
     * when showChannels() is set, then FavoritesNotes. Other configs give Home, Event, EventCode
     * when showEventCode() is set, then FavoritesNotes. Example: an event config with showChannels
     * false yields three entries.
     */
    private List<Feature> createBasicFeatures(AppNavigation.State navigationState,
                                              ConfigDetails configDetails,
                                              HubSettings settings,
                                              boolean hasUnreadMessages) {
        final List<Feature> features = new ArrayList<>();
        if (configDetails.isEventOrSingleEvent()) {
            features.add(new TimeLineFeature(settings, context));
            features.add(new FakeAttendeeFeature(settings, context));
            if (navigationState.showChannels()) {
                features.add(new ChannelsFeature(settings, context, hasUnreadMessages));
            }
            features.add(new FavoritesNotesFeature(context));
        } else {
            features.add(new HomeFeature(context));
            features.add(new EventFeature(context));
            if (navigationState.showEventCode()) {
                features.add(new EventCodeFeature(context));
            }
            features.add(new FavoritesNotesFeature(context));
        }
        return features;
    }

    private Observable<AppNavigation.State> getNavigationStateUpdates() {
        return RxUtils.asObservable(appNavigationCursor);
    }

    /**
     * combineLatest emits nothing until all four sources have emitted at least once, then rebuilds
     * the list from the latest values whenever any of them emits. Results arrive on an IO
     * scheduler thread, so subscribers that touch views must switch threads.
     */
    public Observable<List<Feature>> getBasicNavigationUpdates() {
        return Observable
                .combineLatest(
                        getNavigationStateUpdates(),
                        appConfigsDetalsObservable,
                        hubSettingsObservable,
                        unreadChannelMessageObservable,
                        this::createBasicFeatures)
                .observeOn(Schedulers.io());
    }

    public Observable<List<Feature>> getCustomFeaturesUpdates() {
        return appConfigsDetalsObservable.map(ConfigDetails::features);
    }

    /**
     * Non-event configs are filtered out rather than mapped to an empty list, so they emit
     * nothing. Each event config yields a new one-element list holding an EventSearchFeature.
     */
    public Observable<List<Feature>> getEventNavigationUpdates() {
        return appConfigsDetalsObservable
                .filter(ConfigDetails::isEventOrSingleEvent)
                .map(c -> Collections.singletonList(new EventSearchFeature(context)));
    }

    /**
     * distinctUntilChanged drops a mapped selection equal to the previous one, so cursor emissions
     * that leave the selection unchanged do not reach subscribers.
     */
    public Observable<Optional<String>> getNavigationSelectionUpdates() {
        return RxUtils
                .asOptionalObservable(appNavigationCursor)
                .map(NavigationSelectionMapper.INSTANCE)
                .distinctUntilChanged();
    }

    public void selectDefault(String id) {
        final String selected = getDefaultSelected(id);
        selectItem(selected);
    }

    /**
     * Only whether id is null matters: null gives "home", and any other value, say "42", gives
     * "timeline".
     */
    private String getDefaultSelected(String id) {
        return id == null ? "home" : "timeline";
    }

    /**
     * Passes id to the action as given, with no null or membership check here.
     */
    public void selectItem(String id) {
        dispatcher.dispatch(AppNavigation.actions.updatedSelection(id));
    }

    /**
     * createBasicFeatures reads a showChannels() flag only in its event branch.
     */
    public void showChannels(boolean show) {
        dispatcher.dispatch(AppNavigation.actions.showChannels(show));
    }

    /**
     * No feature list built in this class reads a contact-scan flag.
     */
    public void showContactScan(boolean show) {
        dispatcher.dispatch(AppNavigation.actions.showContactScan(show));
    }

    /**
     * createBasicFeatures reads a showEventCode() flag only in its non-event branch.
     */
    public void showEventCode(boolean show) {
        dispatcher.dispatch(AppNavigation.actions.showEventCode(show));
    }
}
