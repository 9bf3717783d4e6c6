/*
 * Creates GlobalSearchPresenterImpl from providers of the app colors Cursor and the SearchEngine.
 * The providers stay unresolved until get(), which hands off to provideInstance. create wraps the
 * constructor, and newGlobalSearchPresenterImpl builds directly from resolved values.
 */
package com.brivivel.android.app.mvp.search;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.utils.SearchEngine;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

public final class GlobalSearchPresenterImpl_Factory implements Provider<GlobalSearchPresenterImpl> {
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<SearchEngine> searchEngineProvider;

  public GlobalSearchPresenterImpl_Factory(Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<SearchEngine> searchEngineProvider) {
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.searchEngineProvider = searchEngineProvider;
  }

  @Override
  public GlobalSearchPresenterImpl get() {
    // Every call yields a new presenter, built from values read from both providers at that
    // moment.
    return provideInstance(appColorsCursorProvider, searchEngineProvider);
  }

  public static GlobalSearchPresenterImpl_Factory create(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider, Provider<SearchEngine> searchEngineProvider) {
    return new GlobalSearchPresenterImpl_Factory(appColorsCursorProvider, searchEngineProvider);
  }

  public static GlobalSearchPresenterImpl newGlobalSearchPresenterImpl(
      Cursor<AppearanceSettings.Colors> appColorsCursor, SearchEngine searchEngine) {
    return new GlobalSearchPresenterImpl(appColorsCursor, searchEngine);
  }

  public static GlobalSearchPresenterImpl provideInstance(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider, Provider<SearchEngine> searchEngineProvider) {
    // The colors cursor provider is read before the engine provider, matching the order of the
    // presenter constructor.
    return new GlobalSearchPresenterImpl(appColorsCursorProvider.get(), searchEngineProvider.get());
  }
}
