/*
 * Supplies TimeLineCustomItemsProvider instances through the javax.inject Provider interface.
 * Because the target class has only a no-argument constructor, provideInstance creates the object
 * first and then sets its user profile, preferences and mapper fields through the members
 * injector. Each get() builds and injects a new instance.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

public final class TimeLineCustomItemsProvider_Factory implements Provider<TimeLineCustomItemsProvider> {
  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ObjectMapper> mObjectMapperProvider;

  public TimeLineCustomItemsProvider_Factory(Provider<UserProfileProvider> userProfileProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ObjectMapper> mObjectMapperProvider) {
    this.userProfileProvider = userProfileProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mObjectMapperProvider = mObjectMapperProvider;
  }

  @Override
  public TimeLineCustomItemsProvider get() {
    return provideInstance(userProfileProvider, mSharedPreferencesProvider, mObjectMapperProvider);
  }

  public static TimeLineCustomItemsProvider_Factory create(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ObjectMapper> mObjectMapperProvider) {
    return new TimeLineCustomItemsProvider_Factory(userProfileProvider, mSharedPreferencesProvider, mObjectMapperProvider);
  }

  /**
   * Returns an instance with all three fields unset, so they must be injected before use.
   */
  public static TimeLineCustomItemsProvider newTimeLineCustomItemsProvider() {
    return new TimeLineCustomItemsProvider();
  }

  public static TimeLineCustomItemsProvider provideInstance(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ObjectMapper> mObjectMapperProvider) {
    // The instance is usable only after the three injections below, since customItemUpdates reads
    // the profile provider and preferences.
    TimeLineCustomItemsProvider instance = new TimeLineCustomItemsProvider();
    TimeLineCustomItemsProvider_MembersInjector.injectUserProfileProvider(instance, userProfileProvider.get());
    TimeLineCustomItemsProvider_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    TimeLineCustomItemsProvider_MembersInjector.injectMObjectMapper(instance, mObjectMapperProvider.get());
    return instance;
  }
}
