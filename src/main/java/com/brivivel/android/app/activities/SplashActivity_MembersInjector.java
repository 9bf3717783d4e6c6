/*
 * Sets the seven injected fields of SplashActivity from Dagger providers. The constructor or the
 * static create factory stores the providers; injectMembers calls get() on each and passes the
 * value to the matching public static helper, which assigns the activity's public field directly.
 * The helpers need no injector instance, so each one can also be called alone to set a single
 * field.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

  private final Provider<KeenHelper> mKeenHelperProvider;
  private final Provider<RpcApi> rpcApiProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<AppConfigsProvider> appConfigsProvider;
  private final Provider<AppSettingsProvider> appSettingsProvider;
  private final Provider<Cursor<AccessSettings.State>> accessCursorProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public SplashActivity_MembersInjector(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursorProvider
  ) {
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    this.flowUtilsProvider = flowUtilsProvider;
    this.appConfigsProvider = appConfigsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.accessCursorProvider = accessCursorProvider;
  }

  /**
   * Forwards to the constructor in the same parameter order; every parameter has a distinct type,
   * so a mix-up fails to compile.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursorProvider
  ) {
    return new SplashActivity_MembersInjector(
        mKeenHelperProvider,
        rpcApiProvider,
        mAppMetadataHelperProvider,
        flowUtilsProvider,
        appConfigsProvider,
        appSettingsProvider,
        accessCursorProvider);
  }

  /**
   * Writes every field once per call with the provider's current value, in the order the fields
   * are declared; no value is checked for null.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectMKeenHelper(instance, mKeenHelperProvider.get());
    injectRpcApi(instance, rpcApiProvider.get());
    injectMAppMetadataHelper(instance, mAppMetadataHelperProvider.get());
    injectFlowUtils(instance, flowUtilsProvider.get());
    injectAppConfigsProvider(instance, appConfigsProvider.get());
    injectAppSettingsProvider(instance, appSettingsProvider.get());
    injectAccessCursor(instance, accessCursorProvider.get());
  }

  /**
   * Assigns the field directly, which works because SplashActivity declares these fields public.
   */
  public static void injectMKeenHelper(
      SplashActivity instance,
      KeenHelper mKeenHelper
  ) {
    instance.mKeenHelper = mKeenHelper;
  }

  public static void injectRpcApi(
      SplashActivity instance, RpcApi rpcApi
  ) {
    instance.rpcApi = rpcApi;
  }

  public static void injectMAppMetadataHelper(
      SplashActivity instance,
      AppMetadataHelper mAppMetadataHelper
  ) {
    instance.mAppMetadataHelper = mAppMetadataHelper;
  }

  public static void injectFlowUtils(
      SplashActivity instance, FlowUtils flowUtils
  ) {
    instance.flowUtils = flowUtils;
  }

  public static void injectAppConfigsProvider(
      SplashActivity instance, AppConfigsProvider appConfigsProvider
  ) {
    instance.appConfigsProvider = appConfigsProvider;
  }

  public static void injectAppSettingsProvider(
      SplashActivity instance, AppSettingsProvider appSettingsProvider
  ) {
    instance.appSettingsProvider = appSettingsProvider;
  }

  /**
   * The activity stores the Cursor itself; SplashActivity reads its state later by turning it into
   * an observable in postSplashTimeout.
   */
  public static void injectAccessCursor(
      SplashActivity instance, Cursor<AccessSettings.State> accessCursor
  ) {
    instance.accessCursor = accessCursor;
  }
}
