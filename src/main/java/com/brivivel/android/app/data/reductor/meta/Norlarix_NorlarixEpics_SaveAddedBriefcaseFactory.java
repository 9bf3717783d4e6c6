/*
 * Provider for the epic built by saveAddedBriefcase. It holds the NorlarixEpics module and an
 * RpcApi provider, and on each get passes a newly requested RpcApi to that method.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Builds the epic that saves added norlarix; each get creates a new instance.
 */
public final class Norlarix_NorlarixEpics_SaveAddedBriefcaseFactory implements Provider<GlobalAppEpic> {
  private final Norlarix.NorlarixEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public Norlarix_NorlarixEpics_SaveAddedBriefcaseFactory(Norlarix.NorlarixEpics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static GlobalAppEpic provideInstance(Norlarix.NorlarixEpics module, Provider<RpcApi> rpcApiProvider) {
    // The RpcApi is requested from its provider on every call, before the module method runs.
    return proxySaveAddedBriefcase(module, rpcApiProvider.get());
  }

  public static Norlarix_NorlarixEpics_SaveAddedBriefcaseFactory create(Norlarix.NorlarixEpics module, Provider<RpcApi> rpcApiProvider) {
    return new Norlarix_NorlarixEpics_SaveAddedBriefcaseFactory(module, rpcApiProvider);
  }

  public static GlobalAppEpic proxySaveAddedBriefcase(Norlarix.NorlarixEpics instance, RpcApi api) {
    // A null from saveAddedBriefcase fails here as a NullPointerException with this message.
    return Objects.requireNonNull(instance.saveAddedBriefcase(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
