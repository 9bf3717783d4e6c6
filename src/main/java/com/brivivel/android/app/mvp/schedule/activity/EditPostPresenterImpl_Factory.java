/*
 * Builds EditPostPresenterImpl objects from a context provider and a post details provider. get()
 * resolves both providers through provideInstance on every call and returns a fresh presenter each
 * time, holding no cached instance.
 */
package com.brivivel.android.app.mvp.schedule.activity;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.PostDetailsProvider;

import javax.inject.Provider;

public final class EditPostPresenterImpl_Factory implements Provider<EditPostPresenterImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<PostDetailsProvider> postDetailsProvider;

  public EditPostPresenterImpl_Factory(
      Provider<Context> contextProvider,
      Provider<PostDetailsProvider> postDetailsProvider) {
    this.contextProvider = contextProvider;
    this.postDetailsProvider = postDetailsProvider;
  }

  @Override
  public EditPostPresenterImpl get() {
    // Shares provideInstance with static callers so both paths build the presenter identically.
    return provideInstance(contextProvider, postDetailsProvider);
  }

  public static EditPostPresenterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<PostDetailsProvider> postDetailsProvider) {
    return new EditPostPresenterImpl_Factory(contextProvider, postDetailsProvider);
  }

  public static EditPostPresenterImpl newEditPostPresenterImpl(Context context, PostDetailsProvider postDetailsProvider) {
    // Direct construction for callers holding resolved values; no provider is consulted.
    return new EditPostPresenterImpl(context, postDetailsProvider);
  }

  public static EditPostPresenterImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<PostDetailsProvider> postDetailsProvider) {
    // Context is resolved before post details; each provider is asked exactly once per presenter
    // built.
    return new EditPostPresenterImpl(contextProvider.get(), postDetailsProvider.get());
  }
}
