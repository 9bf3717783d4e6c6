package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class AppConfigsProvider_Factory implements Provider<AppConfigsProvider> {
  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider;

  public AppConfigsProvider_Factory(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appConfigsCursorProvider = appConfigsCursorProvider;
  }

  @Override
  public AppConfigsProvider get() {
    return provideInstance(dispatcherProvider, appConfigsCursorProvider);
  }

  public static AppConfigsProvider_Factory create(Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider) {
    return new AppConfigsProvider_Factory(dispatcherProvider, appConfigsCursorProvider);
  }

  public static AppConfigsProvider newAppConfigsProvider(Dispatcher dispatcher,
      Cursor<AppConfigs.State> appConfigsCursor) {
    return new AppConfigsProvider(dispatcher, appConfigsCursor);
  }

  public static AppConfigsProvider provideInstance(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider) {
    return new AppConfigsProvider(dispatcherProvider.get(), appConfigsCursorProvider.get());
  }
}
