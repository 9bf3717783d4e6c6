/*
 * Produces AllMediaPresenterImpl objects from providers for app configs and the Keen helper. Each
 * get() resolves both through provideInstance and constructs a new presenter, while
 * newAllMediaPresenterImpl accepts resolved instances directly.
 */
package com.brivivel.android.app.mvp.sponsors;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;

import javax.inject.Provider;

public final class AllMediaPresenterImpl_Factory
    implements Provider<AllMediaPresenterImpl> {
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  public AllMediaPresenterImpl_Factory(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<KeenHelper> keenHelperProvider) {
    this.appConfigsProvider = appConfigsProvider;
    this.keenHelperProvider = keenHelperProvider;
  }

  @Override
  public AllMediaPresenterImpl get() {
    return provideInstance(appConfigsProvider, keenHelperProvider);
  }

  public static AllMediaPresenterImpl_Factory create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<KeenHelper> keenHelperProvider) {
    // create() is a static alternative to the constructor: it only wraps the two providers and
    // calls get() on neither, so building the factory resolves nothing.
    return new AllMediaPresenterImpl_Factory(appConfigsProvider, keenHelperProvider);
  }

  public static AllMediaPresenterImpl newAllMediaPresenterImpl(
      AppConfigsProvider appConfigsProvider,
      KeenHelper keenHelper) {
    return new AllMediaPresenterImpl(appConfigsProvider, keenHelper);
  }

  public static AllMediaPresenterImpl provideInstance(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<KeenHelper> keenHelperProvider) {
    // App configs are resolved before the Keen helper; a failure in either get() means no
    // presenter is returned.
    return new AllMediaPresenterImpl(appConfigsProvider.get(), keenHelperProvider.get());
  }
}
