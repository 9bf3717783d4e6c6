/*
 * Injects an AboutDetailsFragment by filling one value, the app configs cursor. That field is
 * declared on BaseAboutSectionFragment, so it is written through that class's injector and not
 * through a setter defined here.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutDetailsFragment_MembersInjector implements MembersInjector<AboutDetailsFragment> {
  private final Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider;

  public AboutDetailsFragment_MembersInjector(
      Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider) {
    this.appConfigsCursorProvider = appConfigsCursorProvider;
  }

  public static MembersInjector<AboutDetailsFragment> create(
      Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider) {
    return new AboutDetailsFragment_MembersInjector(appConfigsCursorProvider);
  }

  @Override
  public void injectMembers(AboutDetailsFragment instance) {
    // get() runs on every injection, so each fragment instance receives whatever the provider
    // returns at that moment.
    BaseAboutSectionFragment_MembersInjector.injectAppConfigsCursor(instance, appConfigsCursorProvider.get());
  }
}
