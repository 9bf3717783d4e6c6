/*
 * Supplies TimeLineAgregator instances through the javax.inject Provider interface. The factory
 * stores one provider for each of the nine constructor dependencies and, on get(), resolves each
 * one and calls the constructor in the same parameter order. create builds the factory from
 * providers, and newTimeLineAgregator builds the aggregator from dependencies that are already
 * resolved. The class is annotated @AppStageScope, but this factory caches nothing: each get()
 * returns a new aggregator, so any single-instance behavior must come from whatever wraps the
 * factory.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.SponsorAdsReactiveDataset;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.brivivel.android.app.providers.datasets.TimelineReactiveDataset;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

/**
 * Field order mirrors the constructor parameters so each provider can be passed straight through
 * to provideInstance.
 */
public final class TimeLineAgregator_Factory implements Provider<TimeLineAgregator> {
  private final Provider<AppConfigsProvider> configProvider;

  private final Provider<TimelineReactiveDataset> timelineReactiveDatasetProvider;

  private final Provider<TimeLineCustomItemsProvider> customItemsProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  private final Provider<LocalTimelineManager> localTimelineManagerProvider;

  private final Provider<TimelinePollsReactiveDataset> pollsReactiveDatasetProvider;

  private final Provider<SponsorAdsReactiveDataset> sponsorAdsReactiveDatasetProvider;

  private final Provider<RecentAttendeeAgregator> recentAttendeeAgregatorProvider;

  public TimeLineAgregator_Factory(Provider<AppConfigsProvider> configProvider,
      Provider<TimelineReactiveDataset> timelineReactiveDatasetProvider,
      Provider<TimeLineCustomItemsProvider> customItemsProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider,
      Provider<TimelinePollsReactiveDataset> pollsReactiveDatasetProvider,
      Provider<SponsorAdsReactiveDataset> sponsorAdsReactiveDatasetProvider,
      Provider<RecentAttendeeAgregator> recentAttendeeAgregatorProvider) {
    this.configProvider = configProvider;
    this.timelineReactiveDatasetProvider = timelineReactiveDatasetProvider;
    this.customItemsProvider = customItemsProvider;
    this.mapperProvider = mapperProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    this.localTimelineManagerProvider = localTimelineManagerProvider;
    this.pollsReactiveDatasetProvider = pollsReactiveDatasetProvider;
    this.sponsorAdsReactiveDatasetProvider = sponsorAdsReactiveDatasetProvider;
    this.recentAttendeeAgregatorProvider = recentAttendeeAgregatorProvider;
  }

  /**
   * Delegates to the static provideInstance so the instance and static paths share a single
   * construction routine.
   */
  @Override
  public TimeLineAgregator get() {
    return provideInstance(configProvider, timelineReactiveDatasetProvider, customItemsProvider, mapperProvider, briefcaseHelperProvider, localTimelineManagerProvider, pollsReactiveDatasetProvider, sponsorAdsReactiveDatasetProvider, recentAttendeeAgregatorProvider);
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static TimeLineAgregator_Factory create(Provider<AppConfigsProvider> configProvider,
      Provider<TimelineReactiveDataset> timelineReactiveDatasetProvider,
      Provider<TimeLineCustomItemsProvider> customItemsProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider,
      Provider<TimelinePollsReactiveDataset> pollsReactiveDatasetProvider,
      Provider<SponsorAdsReactiveDataset> sponsorAdsReactiveDatasetProvider,
      Provider<RecentAttendeeAgregator> recentAttendeeAgregatorProvider) {
    return new TimeLineAgregator_Factory(configProvider, timelineReactiveDatasetProvider, customItemsProvider, mapperProvider, briefcaseHelperProvider, localTimelineManagerProvider, pollsReactiveDatasetProvider, sponsorAdsReactiveDatasetProvider, recentAttendeeAgregatorProvider);
  }

  /**
   * For callers that already hold the nine dependencies; no providers are involved.
   */
  public static TimeLineAgregator newTimeLineAgregator(AppConfigsProvider configProvider,
      TimelineReactiveDataset timelineReactiveDataset,
      TimeLineCustomItemsProvider customItemsProvider, ObjectMapper mapper,
      BriefcaseHelper briefcaseHelper, LocalTimelineManager localTimelineManager,
      TimelinePollsReactiveDataset pollsReactiveDataset,
      SponsorAdsReactiveDataset sponsorAdsReactiveDataset,
      RecentAttendeeAgregator recentAttendeeAgregator) {
    return new TimeLineAgregator(configProvider, timelineReactiveDataset, customItemsProvider, mapper, briefcaseHelper, localTimelineManager, pollsReactiveDataset, sponsorAdsReactiveDataset, recentAttendeeAgregator);
  }

  /**
   * Resolves all nine providers on every call, so each result gets whatever instances those
   * providers hand out at that moment.
   */
  public static TimeLineAgregator provideInstance(Provider<AppConfigsProvider> configProvider,
      Provider<TimelineReactiveDataset> timelineReactiveDatasetProvider,
      Provider<TimeLineCustomItemsProvider> customItemsProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider,
      Provider<TimelinePollsReactiveDataset> pollsReactiveDatasetProvider,
      Provider<SponsorAdsReactiveDataset> sponsorAdsReactiveDatasetProvider,
      Provider<RecentAttendeeAgregator> recentAttendeeAgregatorProvider) {
    // Arguments must stay in the constructor's order, config through recent attendees, since
    // several share no type that would catch a swap.
    return new TimeLineAgregator(configProvider.get(), timelineReactiveDatasetProvider.get(), customItemsProvider.get(), mapperProvider.get(), briefcaseHelperProvider.get(), localTimelineManagerProvider.get(), pollsReactiveDatasetProvider.get(), sponsorAdsReactiveDatasetProvider.get(), recentAttendeeAgregatorProvider.get());
  }
}
