/*
 * Builds RatingPresenterImpl objects from a briefcase event id string, a BriefcaseHelper, app
 * configs and a RatingProvider. The four providers are stored untouched and resolved inside
 * provideInstance each time get() is called, producing a new presenter per call.
 * newRatingPresenterImpl builds one directly from resolved values.
 */
package com.brivivel.android.app.mvp.sponsors;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.RatingProvider;

import javax.inject.Provider;

public final class RatingPresenterImpl_Factory
    implements Provider<RatingPresenterImpl> {
  /**
   * A plain Provider<String>: the compiler cannot tell it from other string providers, so the
   * wiring must pass the one for the briefcase event id.
   */
  private final Provider<String> briefcaseEventIdProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<RatingProvider> ratingProvider;

  public RatingPresenterImpl_Factory(
      Provider<String> briefcaseEventIdProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<RatingProvider> ratingProvider) {
    this.briefcaseEventIdProvider = briefcaseEventIdProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.ratingProvider = ratingProvider;
  }

  @Override
  public RatingPresenterImpl get() {
    // Keeps the constructor's parameter order; only the first argument is a String, so a mix-up
    // among the other three would not compile.
    return provideInstance(briefcaseEventIdProvider, briefcaseHelperProvider, appConfigsProvider, ratingProvider);
  }

  public static RatingPresenterImpl_Factory create(
      Provider<String> briefcaseEventIdProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<RatingProvider> ratingProvider) {
    return new RatingPresenterImpl_Factory(briefcaseEventIdProvider, briefcaseHelperProvider, appConfigsProvider, ratingProvider);
  }

  public static RatingPresenterImpl newRatingPresenterImpl(
      String briefcaseEventId,
      BriefcaseHelper briefcaseHelper,
      AppConfigsProvider appConfigsProvider,
      RatingProvider ratingProvider) {
    return new RatingPresenterImpl(briefcaseEventId, briefcaseHelper, appConfigsProvider, ratingProvider);
  }

  public static RatingPresenterImpl provideInstance(
      Provider<String> briefcaseEventIdProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<RatingProvider> ratingProvider) {
    // Resolves the four providers left to right, event id first and rating provider last, and
    // passes the results on without null checks; a throwing get() leaves no presenter.
    return new RatingPresenterImpl(briefcaseEventIdProvider.get(), briefcaseHelperProvider.get(), appConfigsProvider.get(), ratingProvider.get());
  }
}
