/*
 * Supplies an AppStageEpic by asking an ActivityStreamEpics module to build one from an RpcApi and
 * an ImageUploader. Each get() call goes through provideInstance, which pulls the two dependencies
 * from their providers, and then through proxyCreatePost, which calls the module and rejects a
 * null result.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.images.ImageUploader;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityStreamEpics_CreatePostFactory implements Provider {
  private final ActivityStreamEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  public ActivityStreamEpics_CreatePostFactory(ActivityStreamEpics module,
      Provider<RpcApi> rpcApiProvider, Provider<ImageUploader> imageUploaderProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  public static ActivityStreamEpics_CreatePostFactory create(ActivityStreamEpics module,
      Provider<RpcApi> rpcApiProvider, Provider<ImageUploader> imageUploaderProvider) {
    return new ActivityStreamEpics_CreatePostFactory(module, rpcApiProvider, imageUploaderProvider);
  }

  public static AppStageEpic provideInstance(ActivityStreamEpics module,
      Provider<RpcApi> rpcApiProvider, Provider<ImageUploader> imageUploaderProvider) {
    // Both dependencies are resolved again on every call, and nothing is cached here, so each
    // get() passes createPost whatever the providers return at that moment.
    return proxyCreatePost(module, rpcApiProvider.get(), imageUploaderProvider.get());
  }

  public static AppStageEpic proxyCreatePost(ActivityStreamEpics module, RpcApi rpcApi,
      ImageUploader imageUploader) {
    // If createPost returns null, this throws NullPointerException with this message, so a null
    // never reaches the caller.
    return Objects.requireNonNull(module.createPost(rpcApi, imageUploader), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider, imageUploaderProvider);
  }
}
