/*
 * Dagger members injector for LoginFragment: it holds one provider per dependency and, on
 * injection, gets each value and assigns it. Seven dependencies belong to BaseLoginFragment and
 * are set through that class's injector. The appearance-colours cursor belongs to LoginFragment
 * and is set by this class's static method. Injection has to finish before onViewCreated, which
 * reads appColorsCursor, and before a login, which uses rpcApi and settingsProvider.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_MembersInjector;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.FlowUtils;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<AppSettingsProvider> settingsProvider;

  private final Provider<Cursor<AccessSettings.State>> accessCursorProvider;

  private final Provider<EventsProvider> eventsProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<FlowUtils> flowUtilsProvider;

  /**
   * The only provider whose value is not routed through the base injector; LoginFragment reads its
   * cursor for toolbar colours.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  /**
   * Each argument is stored as given, and create() forwards to this constructor with the providers
   * in the same order.
   */
  public LoginFragment_MembersInjector(Provider<RpcApi> rpcApiProvider,
      Provider<AppSettingsProvider> settingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursorProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider, Provider<FlowUtils> flowUtilsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.settingsProvider = settingsProvider;
    this.accessCursorProvider = accessCursorProvider;
    this.eventsProvider = eventsProvider;
    this.userProfileProvider = userProfileProvider;
    this.userAttendeeProvider = userAttendeeProvider;
    this.flowUtilsProvider = flowUtilsProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<RpcApi> rpcApiProvider,
      Provider<AppSettingsProvider> settingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursorProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider, Provider<FlowUtils> flowUtilsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    return new LoginFragment_MembersInjector(rpcApiProvider, settingsProvider, accessCursorProvider,
        eventsProvider, userProfileProvider, userAttendeeProvider, flowUtilsProvider, appColorsCursorProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Each provider's get() runs once per injection, so each fragment may get new instances unless
    // a provider is scoped. The base fields are set before the fragment's own cursor.
    BaseLoginFragment_MembersInjector.injectRpcApi(instance, rpcApiProvider.get());
    BaseLoginFragment_MembersInjector.injectSettingsProvider(instance, settingsProvider.get());
    BaseLoginFragment_MembersInjector.injectAccessCursor(instance, accessCursorProvider.get());
    BaseLoginFragment_MembersInjector.injectEventsProvider(instance, eventsProvider.get());
    BaseLoginFragment_MembersInjector.injectUserProfileProvider(instance, userProfileProvider.get());
    BaseLoginFragment_MembersInjector.injectUserAttendeeProvider(instance, userAttendeeProvider.get());
    BaseLoginFragment_MembersInjector.injectFlowUtils(instance, flowUtilsProvider.get());
    injectAppColorsCursor(instance, appColorsCursorProvider.get());
  }

  public static void injectAppColorsCursor(LoginFragment instance,
      Cursor<AppearanceSettings.Colors> appColorsCursor) {
    // Writes the field directly, which Dagger field injection can do only because the field is not
    // private.
    instance.appColorsCursor = appColorsCursor;
  }
}
