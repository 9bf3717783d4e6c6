package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_MembersInjector;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a SignupFragment's injected fields from nine providers. The providers are held from
 * construction or from the static create factory, and each injectMembers call asks every provider
 * for a value at that moment. Seven of those values go to fields declared by BaseLoginFragment
 * through that class's injector, and the remaining two are set on SignupFragment's own fields.
 * Whether repeated injections share instances depends on each provider's scope.
 */
public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  /**
   * Each field holds a provider rather than a value, so nothing is created until injectMembers
   * runs.
   */
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<AppSettingsProvider> settingsProvider;

  private final Provider<Cursor<AccessSettings.State>> accessCursorProvider;

  private final Provider<EventsProvider> eventsProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<FlowUtils> flowUtilsProvider;

  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  public SignupFragment_MembersInjector(
      Provider<RpcApi> rpcApiProvider,
      Provider<AppSettingsProvider> settingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursorProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.settingsProvider = settingsProvider;
    this.accessCursorProvider = accessCursorProvider;
    this.eventsProvider = eventsProvider;
    this.userProfileProvider = userProfileProvider;
    this.userAttendeeProvider = userAttendeeProvider;
    this.flowUtilsProvider = flowUtilsProvider;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
  }

  /**
   * Static factory taking the same nine providers in the same order as the constructor.
   */
  public static MembersInjector<SignupFragment> create(
      Provider<RpcApi> rpcApiProvider,
      Provider<AppSettingsProvider> settingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursorProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    return new SignupFragment_MembersInjector(
        rpcApiProvider,
        settingsProvider,
        accessCursorProvider,
        eventsProvider,
        userProfileProvider,
        userAttendeeProvider,
        flowUtilsProvider,
        appMetadataHelperProvider,
        appColorsCursorProvider);
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    // Inherited fields are filled first through the base class's injector, so the login base class
    // is fully set up before this class's own fields.
    BaseLoginFragment_MembersInjector.injectRpcApi(instance, rpcApiProvider.get());
    BaseLoginFragment_MembersInjector.injectSettingsProvider(instance, settingsProvider.get());
    BaseLoginFragment_MembersInjector.injectAccessCursor(instance, accessCursorProvider.get());
    BaseLoginFragment_MembersInjector.injectEventsProvider(instance, eventsProvider.get());
    BaseLoginFragment_MembersInjector.injectUserProfileProvider(instance, userProfileProvider.get());
    BaseLoginFragment_MembersInjector.injectUserAttendeeProvider(instance, userAttendeeProvider.get());
    BaseLoginFragment_MembersInjector.injectFlowUtils(instance, flowUtilsProvider.get());
    // These two are the only fields declared on SignupFragment itself; they are assigned directly
    // by the static helpers below.
    injectAppMetadataHelper(instance, appMetadataHelperProvider.get());
    injectAppColorsCursor(instance, appColorsCursorProvider.get());
  }

  /**
   * Assigns the appearance-colour cursor that onViewCreated reads for the toolbar colours.
   */
  public static void injectAppColorsCursor(SignupFragment instance,
      Cursor<AppearanceSettings.Colors> appColorsCursor) {
    instance.appColorsCursor = appColorsCursor;
  }

  /**
   * Assigns the metadata helper directly on the given fragment instance.
   */
  public static void injectAppMetadataHelper(SignupFragment instance,
      AppMetadataHelper appMetadataHelper) {
    instance.appMetadataHelper = appMetadataHelper;
  }
}
