/*
 * Sets the event id and app metadata helper on a BaseActivity from two providers; injectMembers
 * asks each provider once per call, event id first.
 */
package com.brivivel.android.app.activities.base;

import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<String> eventIdProvider;

  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  public BaseActivity_MembersInjector(Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider) {
    this.eventIdProvider = eventIdProvider;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider) {
    return new BaseActivity_MembersInjector(eventIdProvider, mAppMetadataHelperProvider);}

  @Override
  public void injectMembers(BaseActivity instance) {
    injectEventId(instance, eventIdProvider.get());
    injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
  }

  /**
   * Static setters let other injectors fill these inherited fields;
   * BaseAppActivity_MembersInjector uses them.
   */
  public static void injectEventId(BaseActivity instance, String eventId) {
    instance.eventId = eventId;
  }

  public static void injectMAppMetadataHelper(BaseActivity instance,
      AppMetadataHelper mAppMetadataHelper) {
    instance.mAppMetadataHelper = mAppMetadataHelper;
  }
}
