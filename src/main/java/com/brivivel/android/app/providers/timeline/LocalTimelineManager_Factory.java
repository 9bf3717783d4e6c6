/*
 * Builds LocalTimelineManager instances from javax.inject providers of its five dependencies.
 * get() delegates to provideInstance, which calls each provider and passes the results in
 * constructor order. create wraps the providers in a new factory, and newLocalTimelineManager
 * builds directly from values the caller already holds.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.TimelineReactiveDataset;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.images.ImageUploader;

import javax.inject.Provider;

public final class LocalTimelineManager_Factory implements Provider<LocalTimelineManager> {
  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<TimelineReactiveDataset> timelineDatasetProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  private final Provider<Context> ctxProvider;

  public LocalTimelineManager_Factory(Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<RpcApi> rpcApiProvider, Provider<TimelineReactiveDataset> timelineDatasetProvider,
      Provider<ImageUploader> imageUploaderProvider, Provider<Context> ctxProvider) {
    this.userAttendeeProvider = userAttendeeProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.timelineDatasetProvider = timelineDatasetProvider;
    this.imageUploaderProvider = imageUploaderProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public LocalTimelineManager get() {
    return provideInstance(userAttendeeProvider, rpcApiProvider, timelineDatasetProvider, imageUploaderProvider, ctxProvider);
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static LocalTimelineManager_Factory create(
      Provider<UserAttendeeProvider> userAttendeeProvider, Provider<RpcApi> rpcApiProvider,
      Provider<TimelineReactiveDataset> timelineDatasetProvider,
      Provider<ImageUploader> imageUploaderProvider, Provider<Context> ctxProvider) {
    return new LocalTimelineManager_Factory(userAttendeeProvider, rpcApiProvider, timelineDatasetProvider, imageUploaderProvider, ctxProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the dependencies.
   */
  public static LocalTimelineManager newLocalTimelineManager(
      UserAttendeeProvider userAttendeeProvider, RpcApi rpcApi,
      TimelineReactiveDataset timelineDataset, ImageUploader imageUploader, Context ctx) {
    return new LocalTimelineManager(userAttendeeProvider, rpcApi, timelineDataset, imageUploader, ctx);
  }

  public static LocalTimelineManager provideInstance(
      Provider<UserAttendeeProvider> userAttendeeProvider, Provider<RpcApi> rpcApiProvider,
      Provider<TimelineReactiveDataset> timelineDatasetProvider,
      Provider<ImageUploader> imageUploaderProvider, Provider<Context> ctxProvider) {
    // Providers are resolved in argument order: user attendee provider, API, dataset, uploader,
    // context.
    return new LocalTimelineManager(userAttendeeProvider.get(), rpcApiProvider.get(), timelineDatasetProvider.get(), imageUploaderProvider.get(), ctxProvider.get());
  }
}
