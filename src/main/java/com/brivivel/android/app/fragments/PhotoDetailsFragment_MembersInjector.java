/*
 * Fills the five @Inject fields of PhotoDetailsFragment. It keeps one Provider per field, and on
 * injectMembers it asks each provider for a value and writes it straight into the matching public
 * field. The static inject methods set one field each, and injectMembers calls all of them in
 * turn.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoDetailsFragment_MembersInjector implements MembersInjector<PhotoDetailsFragment> {
  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<Cursor<AppSettings.State>> appSettingsCursorProvider;

  private final Provider<LocalTimelineManager> mLocalTimelineManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public PhotoDetailsFragment_MembersInjector(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.userAttendeeProvider = userAttendeeProvider;
    this.appSettingsCursorProvider = appSettingsCursorProvider;
    this.mLocalTimelineManagerProvider = mLocalTimelineManagerProvider;
  }

  /**
   * Does the same as the constructor, returned behind the MembersInjector interface.
   */
  public static MembersInjector<PhotoDetailsFragment> create(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    return new PhotoDetailsFragment_MembersInjector(mKeenHelperProvider, rpcApiProvider, userAttendeeProvider, appSettingsCursorProvider, mLocalTimelineManagerProvider);
  }

  @Override
  public void injectMembers(PhotoDetailsFragment instance) {
    // get() is called again on every injection, so whether two fragments share an instance depends
    // on how each provider is scoped.
    injectMKeenHelper(instance, mKeenHelperProvider.get());
    injectRpcApi(instance, rpcApiProvider.get());
    injectUserAttendeeProvider(instance, userAttendeeProvider.get());
    injectAppSettingsCursor(instance, appSettingsCursorProvider.get());
    injectMLocalTimelineManager(instance, mLocalTimelineManagerProvider.get());
  }

  /**
   * Writes the field directly, which works only because the field is public.
   */
  public static void injectMKeenHelper(PhotoDetailsFragment instance, KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }

  /**
   * Like the method above, it overwrites any value already present in the field.
   */
  public static void injectRpcApi(PhotoDetailsFragment instance, RpcApi rpcApi) {
    instance.rpcApi = rpcApi;
  }

  /**
   * The provider field and the parameter share the same name, userAttendeeProvider.
   */
  public static void injectUserAttendeeProvider(PhotoDetailsFragment instance,
      UserAttendeeProvider userAttendeeProvider) {
    instance.userAttendeeProvider = userAttendeeProvider;
  }

  public static void injectAppSettingsCursor(PhotoDetailsFragment instance,
      Cursor<AppSettings.State> appSettingsCursor) {
    instance.appSettingsCursor = appSettingsCursor;
  }

  public static void injectMLocalTimelineManager(PhotoDetailsFragment instance,
      LocalTimelineManager mLocalTimelineManager) {
    instance.mLocalTimelineManager = mLocalTimelineManager;
  }
}
