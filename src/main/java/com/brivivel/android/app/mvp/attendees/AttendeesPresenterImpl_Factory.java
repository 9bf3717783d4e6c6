/*
 * Supplies AttendeesPresenterImpl through a javax.inject Provider. It holds one Provider per
 * constructor argument: context, attendees provider, FlowUtils, bookmark controller and app
 * settings. get() resolves all five at call time through provideInstance, so each call builds a
 * new presenter. create only wraps the Providers, and newAttendeesPresenterImpl builds a presenter
 * from values already resolved.
 */
package com.brivivel.android.app.mvp.attendees;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import javax.inject.Provider;

public final class AttendeesPresenterImpl_Factory implements Provider<AttendeesPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AttendeesProvider> attendeesProvider;

  private final Provider<FlowUtils> flowUtilsProvider;

  private final Provider<FollowBookmarkController> bookmarkControllerProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  public AttendeesPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<AttendeesProvider> attendeesProvider, Provider<FlowUtils> flowUtilsProvider,
      Provider<FollowBookmarkController> bookmarkControllerProvider,
      Provider<AppSettingsProvider> appSettingsProvider) {
    this.contextProvider = contextProvider;
    this.attendeesProvider = attendeesProvider;
    this.flowUtilsProvider = flowUtilsProvider;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public AttendeesPresenterImpl get() {
    // Passes the stored Providers, not their values, so nothing is resolved until provideInstance
    // runs.
    return provideInstance(contextProvider, attendeesProvider, flowUtilsProvider, bookmarkControllerProvider, appSettingsProvider);
  }

  public static AttendeesPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<AttendeesProvider> attendeesProvider, Provider<FlowUtils> flowUtilsProvider,
      Provider<FollowBookmarkController> bookmarkControllerProvider,
      Provider<AppSettingsProvider> appSettingsProvider) {
    // The argument order must match the constructor; all five Provider types differ, so a swap
    // would not compile.
    return new AttendeesPresenterImpl_Factory(contextProvider, attendeesProvider, flowUtilsProvider, bookmarkControllerProvider, appSettingsProvider);
  }

  public static AttendeesPresenterImpl newAttendeesPresenterImpl(Context context,
      AttendeesProvider attendeesProvider, FlowUtils flowUtils,
      FollowBookmarkController bookmarkController, AppSettingsProvider appSettingsProvider) {
    return new AttendeesPresenterImpl(context, attendeesProvider, flowUtils, bookmarkController, appSettingsProvider);
  }

  public static AttendeesPresenterImpl provideInstance(Provider<Context> contextProvider,
      Provider<AttendeesProvider> attendeesProvider, Provider<FlowUtils> flowUtilsProvider,
      Provider<FollowBookmarkController> bookmarkControllerProvider,
      Provider<AppSettingsProvider> appSettingsProvider) {
    // The five values are fetched left to right in the constructor's order, context first and app
    // settings last; an exception from any Provider propagates and no presenter is made.
    return new AttendeesPresenterImpl(contextProvider.get(), attendeesProvider.get(), flowUtilsProvider.get(), bookmarkControllerProvider.get(), appSettingsProvider.get());
  }
}
