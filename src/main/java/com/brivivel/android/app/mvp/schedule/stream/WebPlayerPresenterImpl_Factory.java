/*
 * Builds WebPlayerPresenterImpl objects from a WebPlayerProvider and KeenHelper analytics, each
 * obtained through a javax.inject provider; every get() resolves both and returns a new presenter.
 */
package com.brivivel.android.app.mvp.schedule.stream;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.providers.players.WebPlayerProvider;

import javax.inject.Provider;

public final class WebPlayerPresenterImpl_Factory implements Provider<WebPlayerPresenterImpl> {
  private final Provider<WebPlayerProvider> webPlayerProvider;
  private final Provider<KeenHelper> keenHelperProvider;

  /**
   * Stores the providers without resolving them.
   */
  public WebPlayerPresenterImpl_Factory(
      Provider<WebPlayerProvider> webPlayerProvider,
      Provider<KeenHelper> keenHelperProvider) {
    this.webPlayerProvider = webPlayerProvider;
    this.keenHelperProvider = keenHelperProvider;
  }

  @Override
  public WebPlayerPresenterImpl get() {
    // Delegates to the static path shared with direct callers.
    return provideInstance(webPlayerProvider, keenHelperProvider);
  }

  public static WebPlayerPresenterImpl_Factory create(
      Provider<WebPlayerProvider> webPlayerProvider,
      Provider<KeenHelper> keenHelperProvider) {
    return new WebPlayerPresenterImpl_Factory(webPlayerProvider, keenHelperProvider);
  }

  public static WebPlayerPresenterImpl newWebPlayerPresenterImpl(WebPlayerProvider webPlayerProvider, KeenHelper keenHelper) {
    // Bypasses the providers for callers that already hold both values.
    return new WebPlayerPresenterImpl(webPlayerProvider, keenHelper);
  }

  public static WebPlayerPresenterImpl provideInstance(
      Provider<WebPlayerProvider> webPlayerProvider,
      Provider<KeenHelper> keenHelperProvider) {
    // The web player provider is resolved before KeenHelper, each once per presenter.
    return new WebPlayerPresenterImpl(webPlayerProvider.get(), keenHelperProvider.get());
  }
}
