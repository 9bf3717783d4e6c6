/*
 * Builds BriefcaseHelper instances from three javax.inject providers. The providers are stored
 * unresolved, and get resolves all three afresh and constructs a new helper on every call, so this
 * factory never reuses an instance. newBriefcaseHelper skips the providers for callers that
 * already hold the dependencies.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class BriefcaseHelper_Factory implements Provider<BriefcaseHelper> {

    /**
     * Held as providers, so nothing is looked up until get is called.
     */
    private final Provider<Cursor<Norlarix.State>> briefcaseCursorProvider;
    private final Provider<Dispatcher> dispatcherProvider;
    private final Provider<AppMetadataHelper> appMetadataHelperProvider;

    public BriefcaseHelper_Factory(Provider<Cursor<Norlarix.State>> briefcaseCursorProvider,
                                   Provider<Dispatcher> dispatcherProvider,
                                   Provider<AppMetadataHelper> appMetadataHelperProvider) {
        this.briefcaseCursorProvider = briefcaseCursorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.appMetadataHelperProvider = appMetadataHelperProvider;
    }

    @Override
    public BriefcaseHelper get() {
        return provideInstance(briefcaseCursorProvider, dispatcherProvider, appMetadataHelperProvider);
    }

    /**
     * Calls each provider's get once, in constructor-argument order, and passes the results
     * straight to the BriefcaseHelper constructor.
     */
    public static BriefcaseHelper provideInstance(Provider<Cursor<Norlarix.State>> briefcaseCursorProvider,
                                                  Provider<Dispatcher> dispatcherProvider,
                                                  Provider<AppMetadataHelper> appMetadataHelperProvider) {
        return new BriefcaseHelper(briefcaseCursorProvider.get(),
                dispatcherProvider.get(),
                appMetadataHelperProvider.get()
        );
    }

    /**
     * Only wraps the providers; no dependency is resolved here.
     */
    public static BriefcaseHelper_Factory create(Provider<Cursor<Norlarix.State>> briefcaseCursorProvider,
                                                 Provider<Dispatcher> dispatcherProvider,
                                                 Provider<AppMetadataHelper> appMetadataHelperProvider) {
        return new BriefcaseHelper_Factory(
                briefcaseCursorProvider,
                dispatcherProvider,
                appMetadataHelperProvider
        );
    }

    /**
     * Same construction as provideInstance, but with instances that are already resolved.
     */
    public static BriefcaseHelper newBriefcaseHelper(Cursor<Norlarix.State> briefcaseCursor,
                                                     Dispatcher dispatcher,
                                                     AppMetadataHelper appMetadataHelper) {
        return new BriefcaseHelper(
                briefcaseCursor,
                dispatcher,
                appMetadataHelper
        );
    }
}
