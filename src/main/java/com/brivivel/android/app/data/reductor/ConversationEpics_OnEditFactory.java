/*
 * Builds the conversation edit epic from ConversationEpics.onEdit, which needs an RpcApi and an
 * ImageUploader. Both dependencies stay behind providers until get() runs; then provideInstance
 * resolves them in argument order, RpcApi first, and proxyOnEdit calls onEdit, so both providers
 * are asked again for every epic built.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.images.ImageUploader;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationEpics_OnEditFactory implements Provider {
  private final ConversationEpics module;

  private final Provider<RpcApi> rpcApiProvider;

  // Source of the ImageUploader handed to onEdit as its second argument.
  private final Provider<ImageUploader> imageUploaderProvider;

  public ConversationEpics_OnEditFactory(ConversationEpics module, Provider<RpcApi> rpcApiProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  @Override
  public AppStageEpic get() {
    return provideInstance(module, rpcApiProvider, imageUploaderProvider);
  }

  // Takes the same three arguments as the constructor, in the same order.
  public static ConversationEpics_OnEditFactory create(ConversationEpics module,
      Provider<RpcApi> rpcApiProvider, Provider<ImageUploader> imageUploaderProvider) {
    return new ConversationEpics_OnEditFactory(module, rpcApiProvider, imageUploaderProvider);
  }

  public static AppStageEpic provideInstance(ConversationEpics module,
      Provider<RpcApi> rpcApiProvider, Provider<ImageUploader> imageUploaderProvider) {
    return proxyOnEdit(module, rpcApiProvider.get(), imageUploaderProvider.get());
  }

  // Accepts already-resolved dependencies; a null epic from onEdit throws NullPointerException.
  public static AppStageEpic proxyOnEdit(ConversationEpics instance, RpcApi rpcApi,
      ImageUploader imageUploader) {
    return Objects.requireNonNull(instance.onEdit(rpcApi, imageUploader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
