/*
 * Dagger members injector for PlaceFragment. It holds one provider per dependency. injectMembers
 * first fills the fields declared on GuideItemFragment through that class's injector, then
 * PlaceFragment's own menu controller, colors presenter and briefcase helper. The colors presenter
 * and briefcase helper providers are each called twice, once for the superclass field and once for
 * PlaceFragment's field of the same name. Whether both fields get the same instance depends on how
 * those providers are scoped.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.widget.controller.GuideActionMenuController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaceFragment_MembersInjector implements MembersInjector<PlaceFragment> {
  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<Cursor<AppConfigs.State>> configCursorProvider;

  private final Provider<ColorsPresenter> colorsPresenterProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  private final Provider<GuideActionMenuController<Place>> menuControllerProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers calls get().
   */
  public PlaceFragment_MembersInjector(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<GuideActionMenuController<Place>> menuControllerProvider) {
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.configCursorProvider = configCursorProvider;
    this.colorsPresenterProvider = colorsPresenterProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    this.menuControllerProvider = menuControllerProvider;
  }

  /**
   * Static factory that Dagger components use to build this injector with the same five providers.
   */
  public static MembersInjector<PlaceFragment> create(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<GuideActionMenuController<Place>> menuControllerProvider) {
    return new PlaceFragment_MembersInjector(
        mKeenHelperProvider,
        configCursorProvider,
        colorsPresenterProvider,
        briefcaseHelperProvider,
        menuControllerProvider);
  }

  @Override
  public void injectMembers(PlaceFragment instance) {
    // Superclass fields are filled first, so they are set before PlaceFragment's own fields.
    GuideItemFragment_MembersInjector.injectMKeenHelper(instance, mKeenHelperProvider.get());
    GuideItemFragment_MembersInjector.injectConfigCursor(instance, configCursorProvider.get());
    GuideItemFragment_MembersInjector.injectColorsPresenter(
        instance, colorsPresenterProvider.get());
    GuideItemFragment_MembersInjector.injectBriefcaseHelper(
        instance, briefcaseHelperProvider.get());
    // PlaceFragment's own fields follow, each taking a fresh get() from its provider.
    injectMenuController(instance, menuControllerProvider.get());
    injectColorsPresenter(instance, colorsPresenterProvider.get());
    injectBriefcaseHelper(instance, briefcaseHelperProvider.get());
  }

  /**
   * These static setters let other generated code inject a single field without building the whole
   * injector.
   */
  public static void injectMenuController(
      PlaceFragment instance, GuideActionMenuController<Place> menuController) {
    instance.menuController = menuController;
  }

  public static void injectColorsPresenter(
      PlaceFragment instance, ColorsPresenter colorsPresenter) {
    instance.colorsPresenter = colorsPresenter;
  }

  public static void injectBriefcaseHelper(
      PlaceFragment instance, BriefcaseHelper briefcaseHelper) {
    instance.briefcaseHelper = briefcaseHelper;
  }
}
