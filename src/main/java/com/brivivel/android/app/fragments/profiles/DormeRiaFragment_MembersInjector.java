/*
 * Dagger builds one instance of this injector through create, keeping one Provider per dependency
 * of DormeRiaFragment. Each injectMembers call asks every provider for a value and writes it
 * through the matching static inject method. Whether a fragment gets a shared or a fresh object is
 * decided by each provider, not here. The static inject methods can also be called one at a time
 * to set a single field.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.mvp.attendees.AttendeeSocialPanelPresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ConversationListProvider;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.widget.controller.GuideActionMenuController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fourteen dependency fields of DormeRiaFragment through Dagger's MembersInjector
 * interface. Each field is written directly, so every one of them must stay visible to this
 * package.
 */
public final class DormeRiaFragment_MembersInjector
    implements MembersInjector<DormeRiaFragment> {
  /**
   * The fourteen provider fields are final and set only in the constructor; each is read once per
   * injectMembers call.
   */
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider;

  private final Provider<KeenHelper> mKeenHelperProvider;

  /**
   * The type argument Attendee must match the fragment field's declared type, or the assignment in
   * injectMenuController will not compile.
   */
  private final Provider<GuideActionMenuController<Attendee>> menuControllerProvider;

  private final Provider<AppConfigsProvider> configProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<ConversationListProvider> conversationsProvider;

  private final Provider<AttendeeInfoController> infoControllerProvider;

  private final Provider<AttendeeSocialPanelPresenter> socialPanelPresenterProvider;

  /**
   * Supplies a reductor Cursor over AppearanceSettings.Colors, not a colors value itself, so the
   * fragment receives the cursor object as given.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<TimelinePollsReactiveDataset> mPollsReactiveDatasetProvider;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<ColorsPresenter> colorsPresenterProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  /**
   * Takes the providers in the same fixed order that create forwards them. Since every parameter
   * has a distinct type, a swapped argument fails to compile rather than injecting the wrong
   * object.
   */
  public DormeRiaFragment_MembersInjector(
      Provider<RpcApi> rpcApiProvider,
      Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<GuideActionMenuController<Attendee>> menuControllerProvider,
      Provider<AppConfigsProvider> configProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<ConversationListProvider> conversationsProvider,
      Provider<AttendeeInfoController> infoControllerProvider,
      Provider<AttendeeSocialPanelPresenter> socialPanelPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<TimelinePollsReactiveDataset> mPollsReactiveDatasetProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    this.rpcApiProvider = rpcApiProvider;
    this.mBadgeTagsReactiveDatasetProvider = mBadgeTagsReactiveDatasetProvider;
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.configProvider = configProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.conversationsProvider = conversationsProvider;
    this.infoControllerProvider = infoControllerProvider;
    this.socialPanelPresenterProvider = socialPanelPresenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
    this.mPollsReactiveDatasetProvider = mPollsReactiveDatasetProvider;
    this.userAttendeeProvider = userAttendeeProvider;
    this.colorsPresenterProvider = colorsPresenterProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
  }

  /**
   * Static factory that only forwards its fourteen arguments to the constructor, unchanged and in
   * order.
   */
  public static MembersInjector<DormeRiaFragment> create(
      Provider<RpcApi> rpcApiProvider,
      Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<GuideActionMenuController<Attendee>> menuControllerProvider,
      Provider<AppConfigsProvider> configProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<ConversationListProvider> conversationsProvider,
      Provider<AttendeeInfoController> infoControllerProvider,
      Provider<AttendeeSocialPanelPresenter> socialPanelPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<TimelinePollsReactiveDataset> mPollsReactiveDatasetProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    return new DormeRiaFragment_MembersInjector(
        rpcApiProvider, 
        mBadgeTagsReactiveDatasetProvider, 
        mKeenHelperProvider, 
        menuControllerProvider, 
        configProvider, 
        appSettingsProvider, 
        conversationsProvider, 
        infoControllerProvider, 
        socialPanelPresenterProvider, 
        colorsCursorProvider, 
        mPollsReactiveDatasetProvider, 
        userAttendeeProvider, 
        colorsPresenterProvider, 
        briefcaseHelperProvider);
  }

  /**
   * Each static inject method writes the given value straight into the fragment's field, with no
   * null check. A null argument leaves the field null.
   */
  public static void injectAppSettingsProvider(DormeRiaFragment instance,
      AppSettingsProvider appSettingsProvider) {
    instance.appSettingsProvider = appSettingsProvider;
  }

  public static void injectBriefcaseHelper(DormeRiaFragment instance,
      BriefcaseHelper briefcaseHelper) {
    instance.briefcaseHelper = briefcaseHelper;
  }

  public static void injectColorsCursor(DormeRiaFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }

  public static void injectColorsPresenter(DormeRiaFragment instance,
      ColorsPresenter colorsPresenter) {
    instance.colorsPresenter = colorsPresenter;
  }

  public static void injectConfigProvider(DormeRiaFragment instance,
      AppConfigsProvider configProvider) {
    instance.configProvider = configProvider;
  }

  public static void injectConversationsProvider(DormeRiaFragment instance,
      ConversationListProvider conversationsProvider) {
    instance.conversationsProvider = conversationsProvider;
  }

  public static void injectInfoController(DormeRiaFragment instance,
      AttendeeInfoController infoController) {
    instance.infoController = infoController;
  }

  public static void injectMBadgeTagsReactiveDataset(DormeRiaFragment instance,
      BadgeTagsReactiveDataset mBadgeTagsReactiveDataset) {
    instance.mBadgeTagsReactiveDataset = mBadgeTagsReactiveDataset;
  }

  public static void injectMKeenHelper(DormeRiaFragment instance, KeenHelper mKeenHelper) {
    instance.mKeenHelper = mKeenHelper;
  }

  public static void injectMPollsReactiveDataset(DormeRiaFragment instance,
      TimelinePollsReactiveDataset mPollsReactiveDataset) {
    instance.mPollsReactiveDataset = mPollsReactiveDataset;
  }

  public static void injectMenuController(DormeRiaFragment instance,
      GuideActionMenuController<Attendee> menuController) {
    instance.menuController = menuController;
  }

  public static void injectRpcApi(DormeRiaFragment instance, RpcApi rpcApi) {
    instance.rpcApi = rpcApi;
  }

  public static void injectSocialPanelPresenter(DormeRiaFragment instance,
      AttendeeSocialPanelPresenter socialPanelPresenter) {
    instance.socialPanelPresenter = socialPanelPresenter;
  }

  public static void injectUserAttendeeProvider(DormeRiaFragment instance,
      UserAttendeeProvider userAttendeeProvider) {
    instance.userAttendeeProvider = userAttendeeProvider;
  }

  /**
   * Each field is set only once its provider's get() returns. If a get() call throws, the fields
   * assigned before it stay set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(DormeRiaFragment instance) {
    // Injection runs in this fixed sequence, starting with rpcApi and ending with briefcaseHelper.
    injectRpcApi(instance, rpcApiProvider.get());
    injectMBadgeTagsReactiveDataset(instance, mBadgeTagsReactiveDatasetProvider.get());
    injectMKeenHelper(instance, mKeenHelperProvider.get());
    injectMenuController(instance, menuControllerProvider.get());
    injectConfigProvider(instance, configProvider.get());
    injectAppSettingsProvider(instance, appSettingsProvider.get());
    injectConversationsProvider(instance, conversationsProvider.get());
    injectInfoController(instance, infoControllerProvider.get());
    injectSocialPanelPresenter(instance, socialPanelPresenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
    injectMPollsReactiveDataset(instance, mPollsReactiveDatasetProvider.get());
    injectUserAttendeeProvider(instance, userAttendeeProvider.get());
    injectColorsPresenter(instance, colorsPresenterProvider.get());
    // A second call on the same fragment asks every provider again and overwrites all fourteen
    // fields.
    injectBriefcaseHelper(instance, briefcaseHelperProvider.get());
  }
}
