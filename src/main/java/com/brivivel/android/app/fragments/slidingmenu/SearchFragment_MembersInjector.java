/*
 * Fills the five @Inject fields of SearchFragment from Providers. The constructor or create stores
 * one Provider per dependency, and injectMembers calls get() on each and assigns the result
 * through the matching static setter. The setters can also be called alone to set a single field.
 * Every injectMembers call asks each Provider again, so whether the fragment gets a shared or a
 * new instance depends on how that Provider is bound.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector
        implements MembersInjector<SearchFragment> {
    private final Provider<GlobalSearchPresenter> globalSearchPresenterProvider;

    private final Provider<KeenHelper> keenHelperProvider;

    private final Provider<Cursor<HubSettings>> hubSettingsCursorProvider;

    private final Provider<AppConfigsProvider> appConfigsProvider;

    private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

    /**
     * Stores the Providers without calling them; nothing is created until injectMembers runs.
     */
    public SearchFragment_MembersInjector(
            Provider<GlobalSearchPresenter> globalSearchPresenterProvider,
            Provider<KeenHelper> keenHelperProvider,
            Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
            Provider<AppConfigsProvider> appConfigsProvider,
            Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
        this.globalSearchPresenterProvider = globalSearchPresenterProvider;
        this.keenHelperProvider = keenHelperProvider;
        this.hubSettingsCursorProvider = hubSettingsCursorProvider;
        this.appConfigsProvider = appConfigsProvider;
        this.scheduleConfigsProvider = scheduleConfigsProvider;
    }

    /**
     * Same as the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<SearchFragment> create(
            Provider<GlobalSearchPresenter> globalSearchPresenterProvider,
            Provider<KeenHelper> keenHelperProvider,
            Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
            Provider<AppConfigsProvider> appConfigsProvider,
            Provider<ScheduleConfigsProvider> scheduleConfigsProvider) {
        return new SearchFragment_MembersInjector(globalSearchPresenterProvider,
                keenHelperProvider,
                hubSettingsCursorProvider,
                appConfigsProvider,
                scheduleConfigsProvider);
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        // Fields are set in this order; a Provider that throws leaves the fields after it unset.
        injectGlobalSearchPresenter(instance, globalSearchPresenterProvider.get());
        injectKeenHelper(instance, keenHelperProvider.get());
        injectHubSettingsCursor(instance, hubSettingsCursorProvider.get());
        injectAppConfigsProvider(instance, appConfigsProvider.get());
        injectScheduleConfigsProvider(instance, scheduleConfigsProvider.get());
    }

    /**
     * Writes straight to the public field, which is why the fragment's injected fields cannot be
     * private.
     */
    public static void injectGlobalSearchPresenter(SearchFragment instance,
                                                   GlobalSearchPresenter globalSearchPresenter) {
        instance.globalSearchPresenter = globalSearchPresenter;
    }

    public static void injectKeenHelper(SearchFragment instance, KeenHelper keenHelper) {
        instance.keenHelper = keenHelper;
    }

    public static void injectHubSettingsCursor(SearchFragment instance,
                                               Cursor<HubSettings> hubSettingsCursor) {
        instance.hubSettingsCursor = hubSettingsCursor;
    }

    public static void injectAppConfigsProvider(SearchFragment instance,
                                                AppConfigsProvider appConfigsProvider) {
        instance.appConfigsProvider = appConfigsProvider;
    }

    public static void injectScheduleConfigsProvider(SearchFragment instance,
                                                     ScheduleConfigsProvider scheduleConfigsProvider) {
        instance.scheduleConfigsProvider = scheduleConfigsProvider;
    }
}
