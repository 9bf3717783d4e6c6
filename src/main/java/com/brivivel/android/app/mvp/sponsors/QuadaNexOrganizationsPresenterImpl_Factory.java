/*
 * Constructs QuadaNexOrganizationsPresenterImpl objects from a QuadaNexProvider and an
 * AppSettingsProvider. The constructor and create() store the two providers; get() delegates to
 * provideInstance, which resolves both. newQuadaNexOrganizationsPresenterImpl takes resolved
 * instances instead.
 */
package com.brivivel.android.app.mvp.sponsors;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.QuadaNexProvider;

import javax.inject.Provider;

/**
 * Provider for QuadaNexOrganizationsPresenterImpl; each get() builds a new presenter from the
 * meet-now and app settings providers.
 */
public final class QuadaNexOrganizationsPresenterImpl_Factory
    implements Provider<QuadaNexOrganizationsPresenterImpl> {
  private final Provider<QuadaNexProvider> quadaNexProvider;

  /**
   * Resolved second, after quadaNexProvider, each time a presenter is built; the factory never
   * caches the result.
   */
  private final Provider<AppSettingsProvider> settingsProvider;

  public QuadaNexOrganizationsPresenterImpl_Factory(
      Provider<QuadaNexProvider> quadaNexProvider,
      Provider<AppSettingsProvider> settingsProvider) {
    this.quadaNexProvider = quadaNexProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public QuadaNexOrganizationsPresenterImpl get() {
    return provideInstance(quadaNexProvider, settingsProvider);
  }

  public static QuadaNexOrganizationsPresenterImpl_Factory create(
      Provider<QuadaNexProvider> quadaNexProvider,
      Provider<AppSettingsProvider> settingsProvider) {
    // Wraps the providers only; neither is resolved until get() or provideInstance runs.
    return new QuadaNexOrganizationsPresenterImpl_Factory(quadaNexProvider, settingsProvider);
  }

  public static QuadaNexOrganizationsPresenterImpl newQuadaNexOrganizationsPresenterImpl(
      QuadaNexProvider quadaNexProvider,
      AppSettingsProvider settingsProvider) {
    return new QuadaNexOrganizationsPresenterImpl(quadaNexProvider, settingsProvider);
  }

  public static QuadaNexOrganizationsPresenterImpl provideInstance(
      Provider<QuadaNexProvider> quadaNexProvider,
      Provider<AppSettingsProvider> settingsProvider) {
    // quadaNexProvider.get() runs before settingsProvider.get() because Java evaluates arguments
    // left to right; if either throws, no presenter is returned.
    return new QuadaNexOrganizationsPresenterImpl(quadaNexProvider.get(), settingsProvider.get());
  }
}
