/*
 * Fills three fields of a TimeLineCustomItemsProvider from Dagger providers. injectMembers asks
 * each Provider for a value in a fixed order: user profile provider, then shared preferences, then
 * object mapper. It hands each value to a static setter that assigns the field directly. The
 * setters can also be called on their own to set a single field. Every injectMembers call runs
 * get() again on each provider, so whether the instance receives shared objects depends on how
 * those providers are scoped.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeLineCustomItemsProvider_MembersInjector implements MembersInjector<TimeLineCustomItemsProvider> {
  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ObjectMapper> mObjectMapperProvider;

  public TimeLineCustomItemsProvider_MembersInjector(Provider<UserProfileProvider> userProfileProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ObjectMapper> mObjectMapperProvider) {
    this.userProfileProvider = userProfileProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mObjectMapperProvider = mObjectMapperProvider;
  }

  /**
   * Only wraps the three providers; no provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<TimeLineCustomItemsProvider> create(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ObjectMapper> mObjectMapperProvider) {
    return new TimeLineCustomItemsProvider_MembersInjector(userProfileProvider, mSharedPreferencesProvider, mObjectMapperProvider);
  }

  @Override
  public void injectMembers(TimeLineCustomItemsProvider instance) {
    injectUserProfileProvider(instance, userProfileProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMObjectMapper(instance, mObjectMapperProvider.get());
  }

  public static void injectUserProfileProvider(TimeLineCustomItemsProvider instance,
      UserProfileProvider userProfileProvider) {
    // Assigns the field directly rather than through a setter, so the target field must stay
    // visible to this package and must not become private.
    instance.userProfileProvider = userProfileProvider;
  }

  public static void injectMSharedPreferences(TimeLineCustomItemsProvider instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMObjectMapper(TimeLineCustomItemsProvider instance,
      ObjectMapper mObjectMapper) {
    instance.mObjectMapper = mObjectMapper;
  }
}
