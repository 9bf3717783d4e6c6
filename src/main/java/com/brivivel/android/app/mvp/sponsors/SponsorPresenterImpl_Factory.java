/*
 * Creates SponsorPresenterImpl objects from ten providers: an event id string, a Context, a file
 * downloader, the Keen helper, and data-set providers for app configs, ads, ratings, QuadaNex,
 * related content and attendees. The providers are kept unresolved in final fields. Each get()
 * hands them to provideInstance, which queries every provider once and constructs a new presenter.
 * newSponsorPresenterImpl builds the presenter from values the caller has already resolved. The
 * dependency list matches ExhibitorPresenterImpl_Factory but puts the Context before the file
 * downloader, so argument lists cannot be copied between the two factories as they stand.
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

public final class SponsorPresenterImpl_Factory
    implements Provider<SponsorPresenterImpl> {
  /**
   * The only dependency typed as a bare String; Provider<String> says nothing about which string,
   * so the wiring decides that it yields the event id.
   */
  private final Provider<String> eventIdProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<AdsProvider> adsProvider;

  private final Provider<RatingProvider> ratingProvider;

  private final Provider<QuadaNexProvider> quadaNexProvider;

  private final Provider<RelatedContentProvider> relatedContentProvider;

  private final Provider<UserAttendeeProvider> attendeeProvider;

  /**
   * Stores each provider without calling get(), so constructing the factory does not need the
   * dependencies to be ready yet.
   */
  public SponsorPresenterImpl_Factory(
      Provider<String> eventIdProvider,
      Provider<Context> contextProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AdsProvider> adsProvider,
      Provider<RatingProvider> ratingProvider,
      Provider<QuadaNexProvider> quadaNexProvider,
      Provider<RelatedContentProvider> relatedContentProvider,
      Provider<UserAttendeeProvider> attendeeProvider) {
    this.eventIdProvider = eventIdProvider;
    this.contextProvider = contextProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.keenHelperProvider = keenHelperProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.adsProvider = adsProvider;
    this.ratingProvider = ratingProvider;
    this.quadaNexProvider = quadaNexProvider;
    this.relatedContentProvider = relatedContentProvider;
    this.attendeeProvider = attendeeProvider;
  }

  @Override
  public SponsorPresenterImpl get() {
    // The ten providers are forwarded in constructor order; because each get() goes through
    // provideInstance, repeated calls produce distinct presenters.
    return provideInstance(
        eventIdProvider,
        contextProvider,
        fileDownloaderProvider,
        keenHelperProvider,
        appConfigsProvider,
        adsProvider,
        ratingProvider,
        quadaNexProvider,
        relatedContentProvider,
        attendeeProvider);
  }

  public static SponsorPresenterImpl_Factory create(
      Provider<String> eventIdProvider,
      Provider<Context> contextProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AdsProvider> adsProvider,
      Provider<RatingProvider> ratingProvider,
      Provider<QuadaNexProvider> quadaNexProvider,
      Provider<RelatedContentProvider> relatedContentProvider,
      Provider<UserAttendeeProvider> attendeeProvider) {
    return new SponsorPresenterImpl_Factory(
        eventIdProvider,
        contextProvider,
        fileDownloaderProvider,
        keenHelperProvider,
        appConfigsProvider,
        adsProvider,
        ratingProvider,
        quadaNexProvider,
        relatedContentProvider,
        attendeeProvider);
  }

  /**
   * Bypasses the providers entirely: the caller supplies all ten values, and eventId is checked
   * only as a String, so any string is accepted for it.
   */
  public static SponsorPresenterImpl newSponsorPresenterImpl(
      String eventId,
      Context context,
      FileDownloader fileDownloader,
      KeenHelper keenHelper,
      AppConfigsProvider appConfigsProvider,
      AdsProvider adsProvider,
      RatingProvider ratingProvider,
      QuadaNexProvider quadaNexProvider,
      RelatedContentProvider relatedContentProvider,
      UserAttendeeProvider attendeeProvider) {
    return new SponsorPresenterImpl(
        eventId,
        context,
        fileDownloader,
        keenHelper,
        appConfigsProvider,
        adsProvider,
        ratingProvider,
        quadaNexProvider,
        relatedContentProvider,
        attendeeProvider);
  }

  public static SponsorPresenterImpl provideInstance(
      Provider<String> eventIdProvider,
      Provider<Context> contextProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AdsProvider> adsProvider,
      Provider<RatingProvider> ratingProvider,
      Provider<QuadaNexProvider> quadaNexProvider,
      Provider<RelatedContentProvider> relatedContentProvider,
      Provider<UserAttendeeProvider> attendeeProvider) {
    // Java evaluates these calls left to right, so the event id is resolved first and the attendee
    // provider last; an exception from any get() stops the chain and no presenter is built.
    return new SponsorPresenterImpl(
        eventIdProvider.get(),
        contextProvider.get(),
        fileDownloaderProvider.get(),
        keenHelperProvider.get(),
        appConfigsProvider.get(),
        adsProvider.get(),
        ratingProvider.get(),
        quadaNexProvider.get(),
        relatedContentProvider.get(),
        attendeeProvider.get());
  }
}
