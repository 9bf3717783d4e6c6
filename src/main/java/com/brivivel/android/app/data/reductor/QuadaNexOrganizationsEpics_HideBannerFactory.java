/*
 * Follows the same chain as the other epic factories: get calls provideInstance with the stored
 * fields, provideInstance resolves a Persister from its provider, and proxyHideBanner invokes the
 * module. The static methods allow building either the factory or a single epic without an
 * instance.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the hideBanner epic from QuadaNexOrganizationsEpics, which works against a Persister
 * rather than the network API.
 */
public final class QuadaNexOrganizationsEpics_HideBannerFactory implements Provider<AppStageEpic> {
  private final QuadaNexOrganizationsEpics module;

  /**
   * Consulted on each get call, never cached, so the Persister is whatever the provider returns at
   * that moment.
   */
  private final Provider<Persister> persisterProvider;

  public QuadaNexOrganizationsEpics_HideBannerFactory(QuadaNexOrganizationsEpics module,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, persisterProvider);
  }

  public static AppStageEpic provideInstance(QuadaNexOrganizationsEpics module,
      Provider<Persister> persisterProvider) {
    return proxyHideBanner(module, persisterProvider.get());
  }

  public static QuadaNexOrganizationsEpics_HideBannerFactory create(QuadaNexOrganizationsEpics module,
      Provider<Persister> persisterProvider) {
    return new QuadaNexOrganizationsEpics_HideBannerFactory(module, persisterProvider);
  }

  public static AppStageEpic proxyHideBanner(QuadaNexOrganizationsEpics instance,
      Persister persister) {
    // A null from hideBanner fails here with NullPointerException and this message rather than
    // propagating into the caller.
    return Objects.requireNonNull(instance.hideBanner(persister), "Cannot return null from a non-@Nullable @Provides method");
  }
}
