/*
 * Builds ImageUploader objects from four providers: an OkHttp client, an AccessManager, RPC
 * headers and a Jackson ObjectMapper. get() passes the stored providers to provideInstance, which
 * reads each provider once and calls the four-argument constructor, so every get() yields a new
 * uploader.
 */
package com.brivivel.android.app.utils.images;

import com.brivivel.android.app.providers.retroapi.management.AccessManager;
import com.brivivel.android.app.rpc.RpcHeaders;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ImageUploader_Factory implements Provider<ImageUploader> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<RpcHeaders> headersProvider;

  private final Provider<ObjectMapper> mapperProvider;

  public ImageUploader_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<RpcHeaders> headersProvider,
      Provider<ObjectMapper> mapperProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.headersProvider = headersProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ImageUploader get() {
    return provideInstance(okHttpClientProvider, accessManagerProvider, headersProvider, mapperProvider);
  }

  public static ImageUploader_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<RpcHeaders> headersProvider,
      Provider<ObjectMapper> mapperProvider) {
    // Only stores the providers; nothing is fetched until get() runs.
    return new ImageUploader_Factory(okHttpClientProvider, accessManagerProvider, headersProvider, mapperProvider);
  }

  public static ImageUploader provideInstance(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<RpcHeaders> headersProvider,
      Provider<ObjectMapper> mapperProvider) {
    // Arguments are fetched left to right in the order client, access manager, headers, mapper,
    // which matches the constructor's parameter order.
    return new ImageUploader(okHttpClientProvider.get(), accessManagerProvider.get(), headersProvider.get(), mapperProvider.get());
  }

  /**
   * For callers that already hold all four objects; no providers are involved.
   */
  public static ImageUploader newImageUploader(OkHttpClient okHttpClient,
      AccessManager accessManager, RpcHeaders headers, ObjectMapper mapper) {
    return new ImageUploader(okHttpClient, accessManager, headers, mapper);
  }
}
