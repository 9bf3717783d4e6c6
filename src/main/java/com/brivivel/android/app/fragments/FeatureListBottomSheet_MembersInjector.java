/*
 * A Dagger MembersInjector that fills FeatureListBottomSheet's featurePresenter field.
 * injectMembers fetches a presenter from the Provider on each call and hands it to the static
 * setter, which can also be called directly with a ready instance.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.mvp.events.FeaturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureListBottomSheet_MembersInjector implements MembersInjector<FeatureListBottomSheet> {
  private final Provider<FeaturePresenter> featurePresenterProvider;

  public FeatureListBottomSheet_MembersInjector(Provider<FeaturePresenter> featurePresenterProvider) {
    this.featurePresenterProvider = featurePresenterProvider;
  }

  public static MembersInjector<FeatureListBottomSheet> create(Provider<FeaturePresenter> featurePresenterProvider) {
    return new FeatureListBottomSheet_MembersInjector(featurePresenterProvider);
  }

  @Override
  public void injectMembers(FeatureListBottomSheet instance) {
    // get() is called on every injection, so whether sheets share one presenter depends on how the
    // binding is scoped.
    injectFeaturePresenter(instance, featurePresenterProvider.get());
  }

  public static void injectFeaturePresenter(FeatureListBottomSheet instance,
      FeaturePresenter featurePresenter) {
    instance.featurePresenter = featurePresenter;
  }
}
