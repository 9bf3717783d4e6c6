/*
 * Copies seven dependencies into a BaseLoginFragment: an RPC API, app settings, a cursor over
 * access-settings state, events, user profile, user attendee and flow helpers. The seven providers
 * are fixed at construction, either directly or through create. Each injectMembers call takes a
 * value from every provider with get() and writes it into the matching field of the fragment. The
 * static inject methods each do one field write, so a caller can set a single dependency without a
 * provider. Because they assign the fields directly, those fields cannot be private.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.FlowUtils;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoginFragment_MembersInjector implements MembersInjector<BaseLoginFragment> {
  /**
   * Held for the injector's whole lifetime, and get() is not called until injectMembers runs, so
   * building the injector fetches nothing.
   */
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<AppSettingsProvider> settingsProvider;

  private final Provider<Cursor<AccessSettings.State>> accessCursorProvider;

  private final Provider<EventsProvider> eventsProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<FlowUtils> flowUtilsProvider;

  /**
   * Stores the providers without checking them, so a null provider only fails later, with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public BaseLoginFragment_MembersInjector(
      Provider<RpcApi> rpcApiProvider,
      Provider<AppSettingsProvider> settingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursorProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.settingsProvider = settingsProvider;
    this.accessCursorProvider = accessCursorProvider;
    this.eventsProvider = eventsProvider;
    this.userProfileProvider = userProfileProvider;
    this.userAttendeeProvider = userAttendeeProvider;
    this.flowUtilsProvider = flowUtilsProvider;
  }

  /**
   * Passes the seven providers to the constructor unchanged and in the same order, and returns the
   * injector typed as the MembersInjector interface.
   */
  public static MembersInjector<BaseLoginFragment> create(
      Provider<RpcApi> rpcApiProvider,
      Provider<AppSettingsProvider> settingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursorProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    return new BaseLoginFragment_MembersInjector(
        rpcApiProvider, settingsProvider, accessCursorProvider, eventsProvider, userProfileProvider, userAttendeeProvider, flowUtilsProvider);
  }

  /**
   * Fields are filled in the listed order, rpcApi first and flowUtils last. If a provider's get()
   * throws, the fields before it are already set and the rest keep their old values.
   */
  @Override
  public void injectMembers(BaseLoginFragment instance) {
    injectRpcApi(instance, rpcApiProvider.get());
    injectSettingsProvider(instance, settingsProvider.get());
    injectAccessCursor(instance, accessCursorProvider.get());
    injectEventsProvider(instance, eventsProvider.get());
    injectUserProfileProvider(instance, userProfileProvider.get());
    injectUserAttendeeProvider(instance, userAttendeeProvider.get());
    injectFlowUtils(instance, flowUtilsProvider.get());
  }

  /**
   * Overwrites any value already in the field, so a second call replaces the earlier RpcApi.
   */
  public static void injectRpcApi(BaseLoginFragment instance, RpcApi rpcApi) {
    instance.rpcApi = rpcApi;
  }

  public static void injectSettingsProvider(BaseLoginFragment instance,
      AppSettingsProvider settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }

  public static void injectAccessCursor(BaseLoginFragment instance,
      Cursor<AccessSettings.State> accessCursor) {
    instance.accessCursor = accessCursor;
  }

  public static void injectEventsProvider(BaseLoginFragment instance,
      EventsProvider eventsProvider) {
    instance.eventsProvider = eventsProvider;
  }

  public static void injectUserProfileProvider(BaseLoginFragment instance,
      UserProfileProvider userProfileProvider) {
    instance.userProfileProvider = userProfileProvider;
  }

  public static void injectUserAttendeeProvider(BaseLoginFragment instance,
      UserAttendeeProvider userAttendeeProvider) {
    instance.userAttendeeProvider = userAttendeeProvider;
  }

  public static void injectFlowUtils(BaseLoginFragment instance, FlowUtils flowUtils) {
    instance.flowUtils = flowUtils;
  }
}
