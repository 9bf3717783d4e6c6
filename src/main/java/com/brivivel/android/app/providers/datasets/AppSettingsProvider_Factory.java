/*
 * Builds AppSettingsProvider objects from a dispatcher, an AppSettings state cursor and an
 * AppConfigsProvider supplier. get forwards to provideInstance, which resolves all three and calls
 * the constructor. create wraps suppliers, and newAppSettingsProvider takes resolved values.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class AppSettingsProvider_Factory implements Provider<AppSettingsProvider> {
  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Cursor<AppSettings.State>> appSettingsCursorProvider;

  /**
   * Whatever instance this supplier returns is the one whose reload the built provider triggers
   * from setAccessCode.
   */
  private final Provider<AppConfigsProvider> appConfigsProvider;

  public AppSettingsProvider_Factory(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider,
      Provider<AppConfigsProvider> appConfigsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appSettingsCursorProvider = appSettingsCursorProvider;
    this.appConfigsProvider = appConfigsProvider;
  }

  @Override
  public AppSettingsProvider get() {
    // Nothing is cached here; each call resolves the suppliers again and constructs a new
    // provider.
    return provideInstance(dispatcherProvider, appSettingsCursorProvider, appConfigsProvider);
  }

  public static AppSettingsProvider_Factory create(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider,
      Provider<AppConfigsProvider> appConfigsProvider) {
    return new AppSettingsProvider_Factory(dispatcherProvider, appSettingsCursorProvider, appConfigsProvider);
  }

  public static AppSettingsProvider newAppSettingsProvider(Dispatcher dispatcher,
      Cursor<AppSettings.State> state, AppConfigsProvider appConfigsProvider) {
    // The parameter named state is the settings cursor, passed as the constructor's second
    // argument.
    return new AppSettingsProvider(dispatcher, state, appConfigsProvider);
  }

  public static AppSettingsProvider provideInstance(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider,
      Provider<AppConfigsProvider> appConfigsProvider) {
    return new AppSettingsProvider(dispatcherProvider.get(), appSettingsCursorProvider.get(), appConfigsProvider.get());
  }
}
