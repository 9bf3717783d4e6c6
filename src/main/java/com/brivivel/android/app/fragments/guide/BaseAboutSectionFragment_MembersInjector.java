/*
 * Dagger member injector for BaseAboutSectionFragment: it holds a provider for the app config
 * cursor and, on each injection, writes a value from it into the fragment's public
 * appConfigsCursor field.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAboutSectionFragment_MembersInjector implements MembersInjector<BaseAboutSectionFragment> {
  private final Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider;

  public BaseAboutSectionFragment_MembersInjector(Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider) {
    this.appConfigsCursorProvider = appConfigsCursorProvider;
  }

  public static MembersInjector<BaseAboutSectionFragment> create(Provider<Cursor<AppConfigs.State>> appConfigsCursorProvider) {
    return new BaseAboutSectionFragment_MembersInjector(appConfigsCursorProvider);
  }

  @Override
  public void injectMembers(BaseAboutSectionFragment instance) {
    // The provider is asked again on each call, so each instance gets whatever it returns at that
    // moment.
    injectAppConfigsCursor(instance, appConfigsCursorProvider.get());
  }

  public static void injectAppConfigsCursor(BaseAboutSectionFragment instance, Cursor<AppConfigs.State> appConfigsCursor) {
    instance.appConfigsCursor = appConfigsCursor;
  }
}
