/*
 * Sets the two injected fields of AccessCodeFragment from providers. injectMembers fetches
 * appSettingsProvider first and the access cursor second, then hands each to its static inject
 * method. Those static methods can also be called directly with ready values. AccessCodeFragment
 * reaches this code through its component's inject call.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessCodeFragment_MembersInjector implements MembersInjector<AccessCodeFragment> {
  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<Cursor<AccessSettings.State>> accessCursrorProvider;

  public AccessCodeFragment_MembersInjector(Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursrorProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.accessCursrorProvider = accessCursrorProvider;
  }

  @Override
  public void injectMembers(AccessCodeFragment instance) {
    // Both providers are asked again on each injectMembers call, so injecting the same fragment
    // twice may replace both fields with new objects.
    injectAppSettingsProvider(instance, appSettingsProvider.get());
    injectAccessCursror(instance, accessCursrorProvider.get());
  }

  public static MembersInjector<AccessCodeFragment> create(
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursrorProvider) {
    return new AccessCodeFragment_MembersInjector(appSettingsProvider, accessCursrorProvider);
  }

  public static void injectAppSettingsProvider(AccessCodeFragment instance,
      AppSettingsProvider appSettingsProvider) {
    // The field is written directly, so it must stay visible to this package.
    instance.appSettingsProvider = appSettingsProvider;
  }

  public static void injectAccessCursror(AccessCodeFragment instance,
      Cursor<AccessSettings.State> accessCursror) {
    // Writes the cursor used by onViewCreated's result subscription, with no null check.
    instance.accessCursror = accessCursror;
  }
}
