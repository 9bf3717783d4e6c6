/*
 * Supplies AllProductsPresenterImpl objects from two injected providers, app configs and the Keen
 * helper. Each get() goes through provideInstance, which resolves both providers and builds a new
 * presenter, so no presenter is reused. newAllProductsPresenterImpl builds one from dependencies
 * that are already resolved.
 */
package com.brivivel.android.app.mvp.products;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;

import javax.inject.Provider;

public final class AllProductsPresenterImpl_Factory implements Provider<AllProductsPresenterImpl>
{
    /**
     * The fields hold providers, not values, so a changed binding is picked up on the next get().
     */
    private final Provider<AppConfigsProvider> appConfigsProvider;

    private final Provider<KeenHelper> keenHelperProvider;

    public AllProductsPresenterImpl_Factory(
            Provider<AppConfigsProvider> appConfigsProvider,
            Provider<KeenHelper> keenHelperProvider)
    {
        this.appConfigsProvider = appConfigsProvider;
        this.keenHelperProvider = keenHelperProvider;
    }

    @Override
    public AllProductsPresenterImpl get()
    {
        return provideInstance(appConfigsProvider, keenHelperProvider);
    }

    public static AllProductsPresenterImpl_Factory create(Provider<AppConfigsProvider> appConfigsProvider,
            Provider<KeenHelper> keenHelperProvider)
    {
        return new AllProductsPresenterImpl_Factory(appConfigsProvider, keenHelperProvider);
    }

    public static AllProductsPresenterImpl newAllProductsPresenterImpl(AppConfigsProvider appConfigsProvider,
            KeenHelper keenHelper)
    {
        return new AllProductsPresenterImpl(appConfigsProvider, keenHelper);
    }

    public static AllProductsPresenterImpl provideInstance(Provider<AppConfigsProvider> appConfigsProvider,
            Provider<KeenHelper> keenHelperProvider)
    {
        // The config provider is resolved before the Keen helper. A new presenter is returned on
        // every call.
        return new AllProductsPresenterImpl(appConfigsProvider.get(), keenHelperProvider.get());
    }
}
