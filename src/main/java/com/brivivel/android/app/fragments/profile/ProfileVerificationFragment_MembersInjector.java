/*
 * Fills ProfileVerificationFragment's injected fields from Dagger providers. It holds one Provider
 * per dependency: seven for the fields written through BaseLoginFragment_MembersInjector and one
 * for emailVerificationHelper. injectMembers calls get on each provider at injection time and
 * writes the results in a fixed order, the base fields through the base injector's static setters
 * and the helper through this class's own setter. Whether each get returns a new or a shared
 * instance depends on the providers' scopes.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_MembersInjector;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.helpers.EmailVerificationHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileVerificationFragment_MembersInjector implements MembersInjector<ProfileVerificationFragment> {
  /**
   * Providers are stored, not resolved, so nothing is obtained from them until injectMembers runs.
   */
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<AppSettingsProvider> settingsProvider;

  private final Provider<Cursor<AccessSettings.State>> accessCursorProvider;

  private final Provider<EventsProvider> eventsProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<FlowUtils> flowUtilsProvider;

  private final Provider<EmailVerificationHelper> emailVerificationHelperProvider;

  public ProfileVerificationFragment_MembersInjector(Provider<RpcApi> rpcApiProvider,
      Provider<AppSettingsProvider> settingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursorProvider,
      Provider<EventsProvider> eventsProvider, Provider<UserProfileProvider> userProfileProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider, Provider<FlowUtils> flowUtilsProvider,
      Provider<EmailVerificationHelper> emailVerificationHelperProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.settingsProvider = settingsProvider;
    this.accessCursorProvider = accessCursorProvider;
    this.eventsProvider = eventsProvider;
    this.userProfileProvider = userProfileProvider;
    this.userAttendeeProvider = userAttendeeProvider;
    this.flowUtilsProvider = flowUtilsProvider;
    this.emailVerificationHelperProvider = emailVerificationHelperProvider;
  }

  /**
   * This static factory only forwards to the constructor, passing the arguments in the same order.
   */
  public static MembersInjector<ProfileVerificationFragment> create(
      Provider<RpcApi> rpcApiProvider, Provider<AppSettingsProvider> settingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursorProvider,
      Provider<EventsProvider> eventsProvider, Provider<UserProfileProvider> userProfileProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider, Provider<FlowUtils> flowUtilsProvider,
      Provider<EmailVerificationHelper> emailVerificationHelperProvider) {
    return new ProfileVerificationFragment_MembersInjector(rpcApiProvider, settingsProvider, accessCursorProvider, eventsProvider, userProfileProvider, userAttendeeProvider, flowUtilsProvider, emailVerificationHelperProvider);
  }

  /**
   * Public and static, so callers can set the helper field without running the whole injector.
   */
  public static void injectEmailVerificationHelper(ProfileVerificationFragment instance,
      EmailVerificationHelper emailVerificationHelper) {
    instance.emailVerificationHelper = emailVerificationHelper;
  }

  /**
   * Every call asks each provider again, so injecting twice may give the fragment different
   * instances, depending on scope.
   */
  @Override
  public void injectMembers(ProfileVerificationFragment instance) {
    // Base-class fields are set first through the base injector's setters, and this class's own
    // field last.
    BaseLoginFragment_MembersInjector.injectRpcApi(instance, rpcApiProvider.get());
    BaseLoginFragment_MembersInjector.injectSettingsProvider(instance, settingsProvider.get());
    BaseLoginFragment_MembersInjector.injectAccessCursor(instance, accessCursorProvider.get());
    BaseLoginFragment_MembersInjector.injectEventsProvider(instance, eventsProvider.get());
    BaseLoginFragment_MembersInjector.injectUserProfileProvider(instance, userProfileProvider.get());
    BaseLoginFragment_MembersInjector.injectUserAttendeeProvider(instance, userAttendeeProvider.get());
    BaseLoginFragment_MembersInjector.injectFlowUtils(instance, flowUtilsProvider.get());
    injectEmailVerificationHelper(instance, emailVerificationHelperProvider.get());
  }
}
