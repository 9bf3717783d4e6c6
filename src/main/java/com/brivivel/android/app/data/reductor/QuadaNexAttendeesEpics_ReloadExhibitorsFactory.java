/*
 * Wraps one module method as an injectable Provider: get delegates to provideInstance, which
 * resolves the RpcApi and passes it to proxyReloadExhibitors for the actual call. The static
 * create and provideInstance let callers build the factory or an epic without holding an instance
 * of this class.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the reloadExhibitors epic from QuadaNexAttendeesEpics, taking a fresh RpcApi from its
 * provider on every get call.
 */
public final class QuadaNexAttendeesEpics_ReloadExhibitorsFactory implements Provider<AppStageEpic> {
  /**
   * Shared by every get call; the factory never replaces it.
   */
  private final QuadaNexAttendeesEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  public QuadaNexAttendeesEpics_ReloadExhibitorsFactory(QuadaNexAttendeesEpics module,
      Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider);
  }

  public static AppStageEpic provideInstance(QuadaNexAttendeesEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return proxyReloadExhibitors(module, rpcApiProvider.get());
  }

  public static QuadaNexAttendeesEpics_ReloadExhibitorsFactory create(QuadaNexAttendeesEpics module,
      Provider<RpcApi> rpcApiProvider) {
    return new QuadaNexAttendeesEpics_ReloadExhibitorsFactory(module, rpcApiProvider);
  }

  public static AppStageEpic proxyReloadExhibitors(QuadaNexAttendeesEpics instance,
      RpcApi rpcApi) {
    // A null from reloadExhibitors is turned into a NullPointerException carrying this message, so
    // get never hands back null.
    return Objects.requireNonNull(instance.reloadExhibitors(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
