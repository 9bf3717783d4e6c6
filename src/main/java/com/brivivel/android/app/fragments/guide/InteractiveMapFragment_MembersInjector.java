/*
 * Dagger-style members injector that fills the fragment's two public fields from providers,
 * OkHttpClient first and KeenHelper second. Each injectMembers call asks both providers again, so
 * whether instances are shared depends on how the providers are bound.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.analytics.keen.KeenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class InteractiveMapFragment_MembersInjector implements MembersInjector<InteractiveMapFragment> {
  private final Provider<OkHttpClient> mOkHttpClientProvider;

  private final Provider<KeenHelper> mKeenHelperProvider;

  public InteractiveMapFragment_MembersInjector(
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<KeenHelper> mKeenHelperProvider) {
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    this.mKeenHelperProvider = mKeenHelperProvider;
  }

  public static MembersInjector<InteractiveMapFragment> create(
      Provider<OkHttpClient> mOkHttpClientProvider, Provider<KeenHelper> mKeenHelperProvider) {
    return new InteractiveMapFragment_MembersInjector(mOkHttpClientProvider, mKeenHelperProvider);
  }

  @Override
  public void injectMembers(InteractiveMapFragment instance) {
    injectMOkHttpClient(instance, mOkHttpClientProvider.get());
    injectMKeenHelper(instance, mKeenHelperProvider.get());
  }

  /**
   * These static setters write the public fields directly with no checks, so a null value is
   * stored as given.
   */
  public static void injectMOkHttpClient(
      InteractiveMapFragment instance, OkHttpClient mOkHttpClient) {
    instance.mOkHttpClient = mOkHttpClient;
  }

  public static void injectMKeenHelper(
      InteractiveMapFragment instance, KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }
}
