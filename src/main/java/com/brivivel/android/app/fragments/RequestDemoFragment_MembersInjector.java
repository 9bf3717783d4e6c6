/*
 * Sets the presenter and colors-cursor fields of a RequestDemoFragment from Dagger providers.
 * injectMembers asks each provider for a fresh value on every call, so whether instances are
 * shared depends on the providers' scopes. The static inject methods let already-obtained values
 * be assigned directly.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.help.RequestDemoPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestDemoFragment_MembersInjector implements MembersInjector<RequestDemoFragment> {
  /**
   * Providers are stored rather than values, so nothing is created until injectMembers runs.
   */
  private final Provider<RequestDemoPresenter> demoPresenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public RequestDemoFragment_MembersInjector(
      Provider<RequestDemoPresenter> demoPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.demoPresenterProvider = demoPresenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  /**
   * Only wraps the providers; neither provider is called here.
   */
  public static MembersInjector<RequestDemoFragment> create(
      Provider<RequestDemoPresenter> demoPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new RequestDemoFragment_MembersInjector(demoPresenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(RequestDemoFragment instance) {
    // The two fields are independent, so the order of these assignments does not matter.
    injectDemoPresenter(instance, demoPresenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  public static void injectDemoPresenter(
      RequestDemoFragment instance, RequestDemoPresenter demoPresenter) {
    instance.demoPresenter = demoPresenter;
  }

  public static void injectColorsCursor(
      RequestDemoFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
