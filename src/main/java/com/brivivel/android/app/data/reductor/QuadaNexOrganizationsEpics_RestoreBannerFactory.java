/*
 * get delegates to provideInstance, which resolves the Persister and passes it with the module to
 * proxyRestoreBanner. It pairs with the hideBanner factory, both depending on a Persister rather
 * than the network API.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the restoreBanner epic from QuadaNexOrganizationsEpics, built on a Persister taken from
 * its provider at each get call.
 */
public final class QuadaNexOrganizationsEpics_RestoreBannerFactory implements Provider<AppStageEpic> {
  private final QuadaNexOrganizationsEpics module;

  /**
   * Kept as a Provider so the Persister is fetched only when an epic is built.
   */
  private final Provider<Persister> persisterProvider;

  public QuadaNexOrganizationsEpics_RestoreBannerFactory(QuadaNexOrganizationsEpics module,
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
    return proxyRestoreBanner(module, persisterProvider.get());
  }

  public static QuadaNexOrganizationsEpics_RestoreBannerFactory create(
      QuadaNexOrganizationsEpics module, Provider<Persister> persisterProvider) {
    // Same result as the constructor; offered as a static entry point.
    return new QuadaNexOrganizationsEpics_RestoreBannerFactory(module, persisterProvider);
  }

  public static AppStageEpic proxyRestoreBanner(QuadaNexOrganizationsEpics instance,
      Persister persister) {
    // Turns a null from restoreBanner into a NullPointerException with this message, so callers of
    // get never see null.
    return Objects.requireNonNull(instance.restoreBanner(persister), "Cannot return null from a non-@Nullable @Provides method");
  }
}
