/*
 * A javax.inject Provider that builds an AndroidFileDownloader from a Context provider. get()
 * delegates to provideInstance, which reads the Context provider again and constructs a new
 * downloader on every call. newAndroidFileDownloader skips providers for callers that already hold
 * a Context.
 */
package com.brivivel.android.app.utils.file;

import android.content.Context;

import javax.inject.Provider;

public final class AndroidFileDownloader_Factory implements Provider<AndroidFileDownloader> {
  private final Provider<Context> contextProvider;

  public AndroidFileDownloader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidFileDownloader get() {
    return provideInstance(contextProvider);
  }

  public static AndroidFileDownloader_Factory create(Provider<Context> contextProvider) {
    return new AndroidFileDownloader_Factory(contextProvider);
  }

  public static AndroidFileDownloader provideInstance(Provider<Context> contextProvider) {
    return new AndroidFileDownloader(contextProvider.get());
  }

  public static AndroidFileDownloader newAndroidFileDownloader(Context context) {
    return new AndroidFileDownloader(context);
  }
}
