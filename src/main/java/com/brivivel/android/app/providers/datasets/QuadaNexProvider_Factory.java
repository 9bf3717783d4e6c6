/*
 * Supplies QuadaNexProvider instances from a dispatcher, two QuadaNex state cursors and a
 * hub-settings cursor. get() forwards the stored Providers to provideInstance, and create wraps
 * Providers without calling them. newQuadaNexProvider builds from objects the caller has already
 * resolved.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.QuadaNexOrganizationsState;
import com.brivivel.android.app.data.reductor.QuadaNexRepresentativesState;
import com.brivivel.android.app.model.settings.HubSettings;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

/**
 * Builds a QuadaNexProvider from four injected providers. Each get() call asks every provider
 * again, so the factory caches nothing and any scoping comes from the providers passed in.
 */
public final class QuadaNexProvider_Factory implements Provider<QuadaNexProvider> {
  /**
   * The constructor stores these unresolved, so creating the factory calls no Provider.
   */
  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * The organizations and representatives cursors differ only in their state type. That generic
   * type is what keeps the two Providers from being swapped at compile time.
   */
  private final Provider<Cursor<QuadaNexOrganizationsState>> quadaNexOrganizationsCursorProvider;

  private final Provider<Cursor<QuadaNexRepresentativesState>>
      quadaNexRepresentativesCursorProvider;

  private final Provider<Cursor<HubSettings>> settingsCursorProvider;

  public QuadaNexProvider_Factory(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<QuadaNexOrganizationsState>> quadaNexOrganizationsCursorProvider,
      Provider<Cursor<QuadaNexRepresentativesState>> quadaNexRepresentativesCursorProvider,
      Provider<Cursor<HubSettings>> settingsCursorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.quadaNexOrganizationsCursorProvider = quadaNexOrganizationsCursorProvider;
    this.quadaNexRepresentativesCursorProvider = quadaNexRepresentativesCursorProvider;
    this.settingsCursorProvider = settingsCursorProvider;
  }

  @Override
  public QuadaNexProvider get() {
    return provideInstance(
        dispatcherProvider,
        quadaNexOrganizationsCursorProvider,
        quadaNexRepresentativesCursorProvider,
        settingsCursorProvider);
  }

  /**
   * Same as the public constructor; it resolves nothing.
   */
  public static QuadaNexProvider_Factory create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<QuadaNexOrganizationsState>> quadaNexOrganizationsCursorProvider,
      Provider<Cursor<QuadaNexRepresentativesState>> quadaNexRepresentativesCursorProvider,
      Provider<Cursor<HubSettings>> settingsCursorProvider) {
    return new QuadaNexProvider_Factory(
        dispatcherProvider,
        quadaNexOrganizationsCursorProvider,
        quadaNexRepresentativesCursorProvider,
        settingsCursorProvider);
  }

  /**
   * Takes already resolved values and calls no Provider. The order is dispatcher, organizations,
   * representatives, then settings.
   */
  public static QuadaNexProvider newQuadaNexProvider(
      Dispatcher dispatcher,
      Cursor<QuadaNexOrganizationsState> quadaNexOrganizationsCursor,
      Cursor<QuadaNexRepresentativesState> quadaNexRepresentativesCursor,
      Cursor<HubSettings> settingsCursor) {
    return new QuadaNexProvider(
        dispatcher,
        quadaNexOrganizationsCursor,
        quadaNexRepresentativesCursor,
        settingsCursor);
  }

  /**
   * Each Provider's get() is called once, left to right, so a Provider that throws stops the ones
   * after it from being asked.
   */
  public static QuadaNexProvider provideInstance(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<QuadaNexOrganizationsState>> quadaNexOrganizationsCursorProvider,
      Provider<Cursor<QuadaNexRepresentativesState>> quadaNexRepresentativesCursorProvider,
      Provider<Cursor<HubSettings>> settingsCursorProvider) {
    return new QuadaNexProvider(
        dispatcherProvider.get(),
        quadaNexOrganizationsCursorProvider.get(),
        quadaNexRepresentativesCursorProvider.get(),
        settingsCursorProvider.get());
  }
}
