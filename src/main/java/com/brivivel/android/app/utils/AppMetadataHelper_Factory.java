/*
 * Supplies AppMetadataHelper instances for javax.inject, building a new helper from a freshly
 * fetched context on each get() call. create() wraps a context provider, and newAppMetadataHelper
 * builds a helper directly from a given context.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import javax.inject.Provider;

public final class AppMetadataHelper_Factory implements Provider<AppMetadataHelper> {
  private final Provider<Context> ctxProvider;

  public AppMetadataHelper_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public AppMetadataHelper get() {
    return provideInstance(ctxProvider);
  }

  public static AppMetadataHelper provideInstance(
      Provider<Context> ctxProvider) {
    return new AppMetadataHelper(ctxProvider.get());
  }

  public static AppMetadataHelper_Factory create(Provider<Context> ctxProvider) {
    return new AppMetadataHelper_Factory(ctxProvider);
  }

  public static AppMetadataHelper newAppMetadataHelper(Context ctx) {
    return new AppMetadataHelper(ctx);
  }
}
