/*
 * Drives the main navigation menu. attach reloads the channel list, creates innerSubscription,
 * wires the footer and selection streams and sets the back-to-events button; setupFeatures then
 * subscribes channel visibility, contact scan state, the feature lists and the search feature.
 * Feature selection either opens a web-view feature in an external browser, filling URL
 * placeholders from the profile first when present, or shows the feature and marks it selected
 * when it is selectable. Every subscription ends up in the attach subscription and ends with it.
 */
package com.brivivel.android.app.mvp.navigation;

import android.net.Uri;

import app.menu.callbacks.BrowserUrlConsumer;
import app.menu.callbacks.EventSearchFeaturePredicate;
import app.menu.callbacks.FeatureListReceiver;
import app.menu.callbacks.FeatureShowConsumer;
import app.menu.callbacks.HasConversationsMapper;
import app.menu.callbacks.ListCastMapper;
import app.menu.callbacks.MenuCustomFeaturesForwarder;
import app.menu.callbacks.MenuOptionalConsumer;
import app.menu.callbacks.PoweredByFooterConsumer;
import app.menu.callbacks.ProfileCompleteMapper;
import app.menu.callbacks.ProfileUrlReplacer;
import app.menu.callbacks.RegistrationOrLeadsCombiner;
import app.menu.callbacks.SearchFeatureReceiver;
import app.menu.callbacks.SearchStateReceiver;
import app.menu.callbacks.WebViewOpenExternalSupplier;

import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.ContactScanFeature;
import com.brivivel.android.app.model.features.fake.EventCodeFeature;
import com.brivivel.android.app.model.features.fake.EventSearchFeature;
import com.brivivel.android.app.model.features.fake.FavoritesNotesFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.ChannelListProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

public class MenuNavigationPresenterImpl extends BasePresenter<MenuNavigationPresenter.View>
        implements MenuNavigationPresenter {

    private final String eventId;

    /**
     * Created in attach; it holds browser URL requests that wait for a profile, so openInBrowser
     * must not run before attach.
     */
    private CompositeDisposable innerSubscription;

    private final EventsProvider eventsProvider;
    private final AppSettingsProvider appSettingsProvider;
    private final NavigationProvider navigationProvider;
    private final UserAttendeeProvider userAttendeeProvider;
    private final UserProfileProvider userProfileProvider;
    private final ChannelListProvider channelListProvider;
    private final AppMetadataHelper appMetadataHelper;

    public MenuNavigationPresenterImpl(@EventId String eventId,
                                       EventsProvider eventsProvider,
                                       AppSettingsProvider appSettingsProvider,
                                       AppMetadataHelper appMetadataHelper,
                                       UserProfileProvider userProfileProvider,
                                       UserAttendeeProvider userAttendeeProvider,
                                       NavigationProvider navigationProvider,
                                       ChannelListProvider channelListProvider) {
        this.eventId = eventId;
        this.eventsProvider = eventsProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.appMetadataHelper = appMetadataHelper;
        this.userProfileProvider = userProfileProvider;
        this.navigationProvider = navigationProvider;
        this.userAttendeeProvider = userAttendeeProvider;
        this.channelListProvider = channelListProvider;
    }

    /**
     * Combines the latest present attendee with the hub settings through
     * RegistrationOrLeadsCombiner. While the result is true, switchMap follows profile updates
     * mapped by ProfileCompleteMapper; a false switches to an empty source and cancels that
     * profile subscription. startWithItem(FALSE) gives SearchStateReceiver an initial false, and
     * the last distinctUntilChanged drops repeats, so false, false, true arrives as false, true.
     * Nothing comes from the combiner until an attendee is present.
     */
    private Disposable checkContactScanAvailable() {
        return Observable.combineLatest(
                userAttendeeProvider.attendeeObservable().compose(RxUtils.filterOptionalPresent()),
                appSettingsProvider.hubSettingsUpdates(),
                RegistrationOrLeadsCombiner.instance)
                .distinctUntilChanged()
                .switchMap(this::resolveProfileUpdates)
                .startWithItem(Boolean.FALSE)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchStateReceiver(this));
    }

    /**
     * Features of these four types are still shown, but they never become the selected menu item.
     */
    private boolean isSelectableFeature(Feature feature) {
        return !(feature instanceof FavoritesNotesFeature
           || feature instanceof ContactScanFeature
           || feature instanceof EventCodeFeature
           || feature instanceof EventSearchFeature);
    }

    /**
     * Returns true when the feature asks to open externally, and the caller treats that as
     * handled. When the supplier yields null, the FALSE fallback passed to Utils.nullSafe applies.
     */
    private boolean openInBrowser(WebViewFeature feature) {
        final boolean openInBrowser = Utils.nullSafe(new WebViewOpenExternalSupplier(feature), Boolean.FALSE);
        if (openInBrowser) {
            String urlString = feature.webview().url();
            Uri url = Uri.parse(urlString);
            // When placeholders are present, the first profile update fills them in before the
            // browser opens, and an empty stream ends with an error instead. The method returns
            // true right away, before the URL opens.
            if (Utils.areFeaturePlaceholdersPresent(url)) {
                innerSubscription.add(userProfileProvider.profileUpdates()
                    .firstOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new ProfileUrlReplacer(url))
                    .subscribe(this::openUrlInBrowser));
            } else {
                openUrlInBrowser(urlString);
            }
            return true;
        }
        return false;
    }

    private void openUrlInBrowser(String url) {
        withView(new BrowserUrlConsumer(url));
    }

    private void setupFeatures(CompositeDisposable compositeDisposable) {
        // The event code entry is shown only in an app that is not single-event and has hidden
        // events; this is checked once per attach.
        navigationProvider.showEventCode(!appMetadataHelper.isSingle() && eventsProvider.hasHiddenEvents());

        // distinctUntilChanged passes on only changes in the mapped value, so true, true, false
        // calls showChannels twice.
        compositeDisposable.add(channelListProvider.channelListUpdates()
                .map(HasConversationsMapper.instance)
                .distinctUntilChanged()
                .subscribe(navigationProvider::showChannels));

        compositeDisposable.add(checkContactScanAvailable());

        compositeDisposable.add(navigationProvider.getBasicNavigationUpdates()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeatureListReceiver(this)));

        compositeDisposable.add(navigationProvider.getCustomFeaturesUpdates()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MenuCustomFeaturesForwarder(this)));

        // Flattens each event navigation list into single features, keeps those that pass
        // EventSearchFeaturePredicate, and forwards each one that differs from the previous.
        compositeDisposable.add(navigationProvider.getEventNavigationUpdates()
                .flatMapIterable(ListCastMapper.instance)
                .filter(EventSearchFeaturePredicate.instance)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchFeatureReceiver(this)));
    }

    /**
     * Called by switchMap for each combined value. doOnLifecycle requests a profile reload every
     * time the returned stream is subscribed, so each true value triggers a reload. Profiles that
     * are absent are skipped.
     */
    public ObservableSource resolveProfileUpdates(Boolean supported) {
        if (!supported) {
            return Observable.empty();
        }

        return userProfileProvider.profileUpdates()
            .doOnLifecycle(disposable -> userProfileProvider.reload(), Functions.EMPTY_ACTION)
            .compose(RxUtils.filterOptionalPresent())
            .map(ProfileCompleteMapper.instance);
    }

    // presentation

    @Override
    public boolean onFeatureSelected(Feature feature) {
        // An externally opened web-view feature returns before the view is told to show it, so the
        // current selection stays as it was.
        if (feature instanceof WebViewFeature &&
                openInBrowser((WebViewFeature) feature)) {

            return false; // nothing was actually selected
        }

        // Non-selectable features are still shown; only the selection state differs.
        withView(new FeatureShowConsumer(feature));

        final boolean isSelectable = isSelectableFeature(feature);
        if (isSelectable) {
            navigationProvider.selectItem(feature.id());
        }

        return isSelectable;
    }

    // Presenter

    @Override
    public void attach(View view, CompositeDisposable subscription) {
        // Requested on every attach, so the channel list is refreshed whenever the menu binds.
        channelListProvider.reload();
        // Created before setupFeatures runs and before any feature can be selected, because
        // openInBrowser adds to it.
        subscription.add(innerSubscription = new CompositeDisposable());

        // PoweredByFooterConsumer receives the view directly instead of going through withView.
        subscription.add(appSettingsProvider.hubSettingsUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PoweredByFooterConsumer(view)));
        subscription.add(navigationProvider.getNavigationSelectionUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MenuOptionalConsumer(this)));

        // Example: isSingle false with an injected event id gives true; a single-event app, or a
        // null eventId, gives false.
        view.showBackToEvents(!appMetadataHelper.isSingle() && eventId != null);
        setupFeatures(subscription);
    }
}
