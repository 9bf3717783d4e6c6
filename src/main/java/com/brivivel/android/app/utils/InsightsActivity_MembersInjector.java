/*
 * Sets the app id and single-mode flag on an InsightsActivity. injectMembers reads each Provider
 * once per call and assigns the public fields. The static inject methods let either field be set
 * directly from a plain value. InsightsActivity calls this during onCreate, before it reads these
 * fields.
 */
package com.brivivel.android.app.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsightsActivity_MembersInjector implements MembersInjector<InsightsActivity> {
  private final Provider<String> mAppIdProvider;

  private final Provider<Boolean> isSingleProvider;

  public InsightsActivity_MembersInjector(
      Provider<String> mAppIdProvider, Provider<Boolean> isSingleProvider) {
    this.mAppIdProvider = mAppIdProvider;
    this.isSingleProvider = isSingleProvider;
  }

  public static MembersInjector<InsightsActivity> create(
      Provider<String> mAppIdProvider, Provider<Boolean> isSingleProvider) {
    return new InsightsActivity_MembersInjector(mAppIdProvider, isSingleProvider);
  }

  @Override
  public void injectMembers(InsightsActivity instance) {
    injectMAppId(instance, mAppIdProvider.get());
    injectIsSingle(instance, isSingleProvider.get());
  }

  public static void injectMAppId(InsightsActivity instance, String mAppId) {
    instance.mAppId = mAppId;
  }

  public static void injectIsSingle(InsightsActivity instance, boolean isSingle) {
    instance.isSingle = isSingle;
  }
}
