/*
 * Builds ExhibitorPresenterImpl objects from ten providers: an event id string, a file downloader,
 * a Context, the Keen helper, and data-set providers for app configs, ads, ratings, QuadaNex,
 * related content and attendees. The constructor and create() only store the providers. get()
 * forwards them to provideInstance, which resolves every one and passes the ten values, in the
 * same order, to a new presenter. newExhibitorPresenterImpl does the same construction for callers
 * holding resolved values. The parameter order differs from SponsorPresenterImpl_Factory, where
 * the Context comes before the file downloader.
 */
package com.brivivel.android.app.mvp.sponsors;

import android.content.Context;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.providers.datasets.AdsProvider;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.QuadaNexProvider;
import com.brivivel.android.app.providers.datasets.RatingProvider;
import com.brivivel.android.app.providers.datasets.RelatedContentProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.utils.file.FileDownloader;

import javax.inject.Provider;

public final class ExhibitorPresenterImpl_Factory
    implements Provider<ExhibitorPresenterImpl> {
  /**
   * Typed only as Provider<String>, so any string provider passes the compiler here; the code that
   * wires this factory must supply the one yielding the event id.
   */
  private final Provider<String> eventIdProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<AdsProvider> adsProvider;

  private final Provider<RatingProvider> ratingProvider;

  private final Provider<QuadaNexProvider> quadaNexProvider;

  private final Provider<RelatedContentProvider> relatedContentProvider;

  /**
   * Last of the ten arguments in every entry point, so provideInstance resolves it after all other
   * dependencies.
   */
  private final Provider<UserAttendeeProvider> attendeeProvider;

  public ExhibitorPresenterImpl_Factory(
      Provider<String> eventIdProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<Context> contextProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AdsProvider> adsProvider,
      Provider<RatingProvider> ratingProvider,
      Provider<QuadaNexProvider> quadaNexProvider,
      Provider<RelatedContentProvider> relatedContentProvider,
      Provider<UserAttendeeProvider> attendeeProvider) {
    this.eventIdProvider = eventIdProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.contextProvider = contextProvider;
    this.keenHelperProvider = keenHelperProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.adsProvider = adsProvider;
    this.ratingProvider = ratingProvider;
    this.quadaNexProvider = quadaNexProvider;
    this.relatedContentProvider = relatedContentProvider;
    this.attendeeProvider = attendeeProvider;
  }

  @Override
  public ExhibitorPresenterImpl get() {
    // Every call goes through provideInstance, so each get() yields a new ExhibitorPresenterImpl
    // and calls get() once on each of the ten providers.
    return provideInstance(
        eventIdProvider,
        fileDownloaderProvider,
        contextProvider,
        keenHelperProvider,
        appConfigsProvider,
        adsProvider,
        ratingProvider,
        quadaNexProvider,
        relatedContentProvider,
        attendeeProvider);
  }

  public static ExhibitorPresenterImpl_Factory create(
      Provider<String> eventIdProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<Context> contextProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AdsProvider> adsProvider,
      Provider<RatingProvider> ratingProvider,
      Provider<QuadaNexProvider> quadaNexProvider,
      Provider<RelatedContentProvider> relatedContentProvider,
      Provider<UserAttendeeProvider> attendeeProvider) {
    return new ExhibitorPresenterImpl_Factory(
        eventIdProvider,
        fileDownloaderProvider,
        contextProvider,
        keenHelperProvider,
        appConfigsProvider,
        adsProvider,
        ratingProvider,
        quadaNexProvider,
        relatedContentProvider,
        attendeeProvider);
  }

  /**
   * Of the ten parameters only eventId is a String, so swapping other arguments would fail to
   * compile, but a wrong String such as another id would be accepted silently.
   */
  public static ExhibitorPresenterImpl newExhibitorPresenterImpl(
      String eventId,
      FileDownloader fileDownloader,
      Context context,
      KeenHelper keenHelper,
      AppConfigsProvider appConfigsProvider,
      AdsProvider adsProvider,
      RatingProvider ratingProvider,
      QuadaNexProvider quadaNexProvider,
      RelatedContentProvider relatedContentProvider,
      UserAttendeeProvider attendeeProvider) {
    return new ExhibitorPresenterImpl(
        eventId,
        fileDownloader,
        context,
        keenHelper,
        appConfigsProvider,
        adsProvider,
        ratingProvider,
        quadaNexProvider,
        relatedContentProvider,
        attendeeProvider);
  }

  public static ExhibitorPresenterImpl provideInstance(
      Provider<String> eventIdProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<Context> contextProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AdsProvider> adsProvider,
      Provider<RatingProvider> ratingProvider,
      Provider<QuadaNexProvider> quadaNexProvider,
      Provider<RelatedContentProvider> relatedContentProvider,
      Provider<UserAttendeeProvider> attendeeProvider) {
    // Arguments are evaluated left to right, so eventIdProvider is resolved first and
    // attendeeProvider last. An exception from any get() aborts construction, and values already
    // resolved are discarded. The resolved values are passed on without a null check.
    return new ExhibitorPresenterImpl(
        eventIdProvider.get(),
        fileDownloaderProvider.get(),
        contextProvider.get(),
        keenHelperProvider.get(),
        appConfigsProvider.get(),
        adsProvider.get(),
        ratingProvider.get(),
        quadaNexProvider.get(),
        relatedContentProvider.get(),
        attendeeProvider.get());
  }
}
