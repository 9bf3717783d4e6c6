/*
 * Fills the two @Inject fields of AdsGalleryFragment from providers. injectMembers calls get on
 * each provider once per call and assigns the results through the static per-field methods, which
 * can also be called on their own.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsGalleryFragment_MembersInjector implements MembersInjector<AdsGalleryFragment> {
  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<KeenHelper> mKeenHelperProvider;

  public AdsGalleryFragment_MembersInjector(Provider<ObjectMapper> objectMapperProvider,
      Provider<KeenHelper> mKeenHelperProvider) {
    this.objectMapperProvider = objectMapperProvider;
    this.mKeenHelperProvider = mKeenHelperProvider;
  }

  public static MembersInjector<AdsGalleryFragment> create(
      Provider<ObjectMapper> objectMapperProvider, Provider<KeenHelper> mKeenHelperProvider) {
    return new AdsGalleryFragment_MembersInjector(objectMapperProvider, mKeenHelperProvider);
  }

  @Override
  public void injectMembers(AdsGalleryFragment instance) {
    // Whether get returns a new object or a shared one depends on the provider behind it.
    injectObjectMapper(instance, objectMapperProvider.get());
    injectMKeenHelper(instance, mKeenHelperProvider.get());
  }

  public static void injectObjectMapper(
      AdsGalleryFragment instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  public static void injectMKeenHelper(
      AdsGalleryFragment instance, KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }
}
