/*
 * Provider of the global store: get resolves four dependency providers and passes their values to
 * the module's provideMetaStore. No store is kept here, so every get runs provideMetaStore again,
 * building a new store with new middlewares and dispatching another rehydrate action from the
 * persister. The result is checked with Objects.requireNonNull, so a null store raises a
 * NullPointerException with the message below.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.FlavorAppStateReducer;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Store;

import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

public final class AppReductorModule_ProvideMetaStoreFactory implements Provider<Store<GlobalAppState>> {
    private final AppReductorModule module;
    /**
     * Supplies the string the module receives under its AppId qualifier.
     */
    private final Provider<String> appIdProvider;
    private final Provider<Persister> persisterProvider;
    /**
     * Supplies the set of epics that provideMetaStore merges into its single epic middleware.
     */
    private final Provider<Set<GlobalAppEpic>> globalAppEpicsProvider;
    private final Provider<FlavorAppStateReducer> flavourAppStateReducerProvider;

    public AppReductorModule_ProvideMetaStoreFactory(AppReductorModule module, Provider<String> appIdProvider, Provider<Persister> persisterProvider, Provider<Set<GlobalAppEpic>> globalAppEpicsProvider, Provider<FlavorAppStateReducer> flavourAppStateReducerProvider) {  
        this.module = module;
        this.appIdProvider = appIdProvider;
        this.persisterProvider = persisterProvider;
        this.globalAppEpicsProvider = globalAppEpicsProvider;
        this.flavourAppStateReducerProvider = flavourAppStateReducerProvider;
    }

    @Override 
    public Store<GlobalAppState> get() {  
        return provideInstance(module, appIdProvider, persisterProvider, globalAppEpicsProvider, flavourAppStateReducerProvider);
    }

    public static AppReductorModule_ProvideMetaStoreFactory create(AppReductorModule module, Provider<String> appIdProvider, Provider<Persister> persisterProvider, Provider<Set<GlobalAppEpic>> globalAppEpicsProvider, Provider<FlavorAppStateReducer> flavourAppStateReducerProvider) {  
        return new AppReductorModule_ProvideMetaStoreFactory(module, appIdProvider, persisterProvider, globalAppEpicsProvider, flavourAppStateReducerProvider);
    }

    public static Store<GlobalAppState> provideInstance(AppReductorModule module, Provider<String> appIdProvider, Provider<Persister> persisterProvider, Provider<Set<GlobalAppEpic>> globalAppEpicsProvider, Provider<FlavorAppStateReducer> flavourAppStateReducerProvider) {  
        // The providers are resolved in argument order, app id, persister, epic set and then
        // flavour reducer; an exception from any of them stops the call before the module method
        // runs.
        return proxyProvideMetaStore(module, appIdProvider.get(), persisterProvider.get(), globalAppEpicsProvider.get(), flavourAppStateReducerProvider.get());
    }

    public static Store<GlobalAppState> proxyProvideMetaStore(AppReductorModule instance, String appId, Persister persister, Set<GlobalAppEpic> epics, FlavorAppStateReducer flavourAppStateReducer) {  
        return Objects.requireNonNull(
            instance.provideMetaStore(appId, persister, epics, flavourAppStateReducer), 
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
