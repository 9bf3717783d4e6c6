/*
 * Dagger member injector for BaseDetailsFragment. It keeps one provider per injected field. For
 * each instance, it fills the four fields declared on GuideItemFragment through that class's
 * static injectors, then sets the rating panel controller declared here.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Parcelable;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDetailsFragment_MembersInjector <T extends GuideItem & Parcelable & Bookmarkable>
  implements MembersInjector<BaseDetailsFragment<T>> {
  /**
   * Providers are held instead of values, so each injection asks them again.
   */
  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<Cursor<AppConfigs.State>> configCursorProvider;

  private final Provider<ColorsPresenter> colorsPresenterProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  private final Provider<RatingPanelController> mRatingPanelControllerProvider;

  /**
   * Each provider is stored as given; nothing is fetched until injectMembers runs.
   */
  public BaseDetailsFragment_MembersInjector(Provider<KeenHelper> mKeenHelperProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<RatingPanelController> mRatingPanelControllerProvider) {
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.configCursorProvider = configCursorProvider;
    this.colorsPresenterProvider = colorsPresenterProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    this.mRatingPanelControllerProvider = mRatingPanelControllerProvider;
  }

  /**
   * Static factory for a new injector; T only fixes the item type of the fragment it injects.
   */
  public static <T extends GuideItem & Parcelable & Bookmarkable> MembersInjector<BaseDetailsFragment<T>> create(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<RatingPanelController> mRatingPanelControllerProvider) {
    return new BaseDetailsFragment_MembersInjector<T>(mKeenHelperProvider, configCursorProvider,
        colorsPresenterProvider, briefcaseHelperProvider, mRatingPanelControllerProvider);
  }

  @Override
  public void injectMembers(BaseDetailsFragment<T> instance) {
    // Superclass fields are set first, then this class's own, each from a fresh provider call on
    // every injection.
    GuideItemFragment_MembersInjector.injectMKeenHelper(instance, mKeenHelperProvider.get());
    GuideItemFragment_MembersInjector.injectConfigCursor(instance, configCursorProvider.get());
    GuideItemFragment_MembersInjector.injectColorsPresenter(instance, colorsPresenterProvider.get());
    GuideItemFragment_MembersInjector.injectBriefcaseHelper(instance, briefcaseHelperProvider.get());
    injectMRatingPanelController(instance, mRatingPanelControllerProvider.get());
  }

  /**
   * Assigns the controller directly to the fragment's field with no null check.
   */
  public static <T extends GuideItem & Parcelable & Bookmarkable> void injectMRatingPanelController(
      BaseDetailsFragment<T> instance, RatingPanelController mRatingPanelController) {
    instance.mRatingPanelController = mRatingPanelController;
  }
}
