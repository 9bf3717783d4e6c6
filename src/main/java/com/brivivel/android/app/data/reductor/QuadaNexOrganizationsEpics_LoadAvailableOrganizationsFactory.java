/*
 * get forwards to provideInstance, which takes an RpcApi from the stored provider and passes it
 * with the module to proxyLoadAvailableOrganizations. The static create and provideInstance mirror
 * the constructor and get so callers can use either form.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the loadAvailableOrganizations epic from QuadaNexOrganizationsEpics; every get call
 * builds a new epic with an RpcApi fetched at that moment.
 */
public final class QuadaNexOrganizationsEpics_LoadAvailableOrganizationsFactory implements Provider<AppStageEpic> {
  private final QuadaNexOrganizationsEpics module;

  /**
   * Looked up once per get call; the factory keeps no reference to a resolved RpcApi.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public QuadaNexOrganizationsEpics_LoadAvailableOrganizationsFactory(
      QuadaNexOrganizationsEpics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(QuadaNexOrganizationsEpics module,
      Provider<RpcApi> rpcApiProvider) {
    // Each call here builds a separate epic, even with the same module.
    return proxyLoadAvailableOrganizations(module, rpcApiProvider.get());
  }

  public static QuadaNexOrganizationsEpics_LoadAvailableOrganizationsFactory create(
      QuadaNexOrganizationsEpics module, Provider<RpcApi> rpcApiProvider) {
    return new QuadaNexOrganizationsEpics_LoadAvailableOrganizationsFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyLoadAvailableOrganizations(QuadaNexOrganizationsEpics instance,
      RpcApi rpcApi) {
    // requireNonNull rejects a null from loadAvailableOrganizations with this message, so get's
    // result is always non-null.
    return Objects.requireNonNull(instance.loadAvailableOrganizations(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
