/*
 * Supplies RecommendedSessionListPresenterImpl objects from seven injected providers: the RPC API,
 * the Keen helper, app configs, app settings, user profile, schedule configs and the briefcase
 * helper. get() goes through provideInstance, which resolves each provider once per call and
 * builds a new presenter, so nothing is cached here. Because the presenter's constructor collects
 * bookmarks from the briefcase helper with a blocking call, each get() waits for that read to
 * finish. newRecommendedSessionListPresenterImpl builds a presenter from dependencies that are
 * already resolved, and create is a static form of the constructor.
 */
package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import javax.inject.Provider;

public final class RecommendedSessionListPresenterImpl_Factory implements Provider<RecommendedSessionListPresenterImpl> {
  /**
   * The fields hold providers rather than values, so every get() resolves them again. Whether the
   * presenters then share dependency instances depends on the providers passed in.
   */
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<ScheduleConfigsProvider> scheduleConfigsProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  public RecommendedSessionListPresenterImpl_Factory(
      Provider<RpcApi> rpcApiProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.keenHelperProvider = keenHelperProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.userProfileProvider = userProfileProvider;
    this.scheduleConfigsProvider = scheduleConfigsProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
  }

  @Override
  public RecommendedSessionListPresenterImpl get() {
    // Returns a new presenter on each call. The bookmark snapshot is taken at this point, so a
    // later get() sees bookmarks added in between.
    return provideInstance(
        rpcApiProvider,
        keenHelperProvider,
        appConfigsProvider,
        appSettingsProvider,
        userProfileProvider,
        scheduleConfigsProvider,
        briefcaseHelperProvider);
  }

  public static RecommendedSessionListPresenterImpl_Factory create(
      Provider<RpcApi> rpcApiProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    // Behaves the same as the constructor; the seven providers must be given in the same order.
    return new RecommendedSessionListPresenterImpl_Factory(
        rpcApiProvider,
        keenHelperProvider,
        appConfigsProvider,
        appSettingsProvider,
        userProfileProvider,
        scheduleConfigsProvider,
        briefcaseHelperProvider);
  }

  public static RecommendedSessionListPresenterImpl newRecommendedSessionListPresenterImpl(
      RpcApi rpcApi,
      KeenHelper keenHelper,
      AppConfigsProvider appConfigsProvider,
      AppSettingsProvider appSettingsProvider,
      UserProfileProvider userProfileProvider,
      ScheduleConfigsProvider scheduleConfigsProvider,
      BriefcaseHelper briefcaseHelper) {
    // The presenter constructor takes the briefcase helper last, and it is used only during
    // construction to read bookmarks.
    return new RecommendedSessionListPresenterImpl(
        rpcApi,
        keenHelper,
        appConfigsProvider,
        appSettingsProvider,
        userProfileProvider,
        scheduleConfigsProvider,
        briefcaseHelper);
  }

  public static RecommendedSessionListPresenterImpl provideInstance(
      Provider<RpcApi> rpcApiProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ScheduleConfigsProvider> scheduleConfigsProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    // Arguments are resolved left to right, so the briefcase helper is resolved last, just before
    // the presenter's constructor reads it. If any provider throws, no presenter is built and the
    // later providers are not called.
    return new RecommendedSessionListPresenterImpl(
        rpcApiProvider.get(),
        keenHelperProvider.get(),
        appConfigsProvider.get(),
        appSettingsProvider.get(),
        userProfileProvider.get(),
        scheduleConfigsProvider.get(),
        briefcaseHelperProvider.get());
  }
}
