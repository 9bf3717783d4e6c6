/*
 * Fills TwitterQueryFragment's presenter and colors cursor from two Providers, calling get() once
 * on each per injectMembers call. The static setters assign the fields directly, so both fields
 * must stay visible from this package.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.twitter.TwitterPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwitterQueryFragment_MembersInjector
    implements MembersInjector<TwitterQueryFragment> {
  private final Provider<TwitterPresenter> twitterPresenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public TwitterQueryFragment_MembersInjector(
      Provider<TwitterPresenter> twitterPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.twitterPresenterProvider = twitterPresenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  /**
   * Passes both providers through in the constructor's order.
   */
  public static MembersInjector<TwitterQueryFragment> create(
      Provider<TwitterPresenter> twitterPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new TwitterQueryFragment_MembersInjector(twitterPresenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(TwitterQueryFragment instance) {
    // The presenter is set before the cursor; if its provider throws, the cursor is not assigned.
    injectTwitterPresenter(instance, twitterPresenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  /**
   * Can be used alone to set just the presenter on an existing instance.
   */
  public static void injectTwitterPresenter(TwitterQueryFragment instance,
      TwitterPresenter twitterPresenter) {
    instance.twitterPresenter = twitterPresenter;
  }

  public static void injectColorsCursor(TwitterQueryFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
