/*
 * Injects a WebViewFeatureFragment from two providers. userProfileProvider is set through
 * WebViewFragment_MembersInjector's static setter for the inherited field, and appColorsCursor is
 * set by this class's own setter. Each injectMembers call reads each provider once, in that order.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFeatureFragment_MembersInjector
    implements MembersInjector<WebViewFeatureFragment> {
  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  public WebViewFeatureFragment_MembersInjector(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    this.userProfileProvider = userProfileProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
  }

  public static MembersInjector<WebViewFeatureFragment> create(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    return new WebViewFeatureFragment_MembersInjector(
        userProfileProvider, appColorsCursorProvider);
  }

  @Override
  public void injectMembers(WebViewFeatureFragment instance) {
    // The inherited field is set through the parent's setter, so any change to how WebViewFragment
    // receives it applies here too.
    WebViewFragment_MembersInjector.injectUserProfileProvider(
        instance, userProfileProvider.get());
    injectAppColorsCursor(instance, appColorsCursorProvider.get());
  }

  /**
   * A single field write with no null check, which can be called alone to set only the colours
   * cursor.
   */
  public static void injectAppColorsCursor(
      WebViewFeatureFragment instance, Cursor<AppearanceSettings.Colors> field) {
    instance.appColorsCursor = field;
  }
}
