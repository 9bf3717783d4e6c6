/*
 * Fills the injectable fields of a SocialDetailsFragment from seven providers. Four providers
 * cover fields set through GuideItemFragment's injector, one covers a field set through
 * BaseDetailsFragment's injector, and two cover the fields declared in SocialDetailsFragment.
 * injectMembers sets the ancestor fields first, then this class's own. It calls each provider's
 * get() once per injection.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.Followable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.SocialItem;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.widget.controller.GuideActionMenuController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialDetailsFragment_MembersInjector<T extends SocialItem & GuideItem & AdsTarget & Followable>
        implements MembersInjector<com.brivivel.android.app.fragments.guide.SocialDetailsFragment<T>> {
  /**
   * Providers are held rather than values, so nothing is resolved until injectMembers runs; each
   * get() follows the scope of its binding.
   */
  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<Cursor<AppConfigs.State>> configCursorProvider;

  private final Provider<ColorsPresenter> colorsPresenterProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  private final Provider<RatingPanelController> mRatingPanelControllerProvider;

  private final Provider<TimeLineAgregator> mTimeLineAgregatorProvider;

  private final Provider<GuideActionMenuController<T>> mGuideActionMenuControllerProvider;

  /**
   * The constructor only stores the providers and calls no get(), so building the injector has no
   * side effects.
   */
  public SocialDetailsFragment_MembersInjector(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<RatingPanelController> mRatingPanelControllerProvider,
      Provider<TimeLineAgregator> mTimeLineAgregatorProvider,
      Provider<GuideActionMenuController<T>> mGuideActionMenuControllerProvider) {
    this.mKeenHelperProvider = mKeenHelperProvider;
    this.configCursorProvider = configCursorProvider;
    this.colorsPresenterProvider = colorsPresenterProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    this.mRatingPanelControllerProvider = mRatingPanelControllerProvider;
    this.mTimeLineAgregatorProvider = mTimeLineAgregatorProvider;
    this.mGuideActionMenuControllerProvider = mGuideActionMenuControllerProvider;
  }

  /**
   * The arguments come in the same order as the constructor; several share the Provider type, so
   * swapping two arguments of the same type would compile and inject the wrong object.
   */
  public static <T extends SocialItem & GuideItem & AdsTarget & Followable>
  MembersInjector<com.brivivel.android.app.fragments.guide.SocialDetailsFragment<T>> create(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<RatingPanelController> mRatingPanelControllerProvider,
      Provider<TimeLineAgregator> mTimeLineAgregatorProvider,
      Provider<GuideActionMenuController<T>> mGuideActionMenuControllerProvider) {
    return new SocialDetailsFragment_MembersInjector<T>(mKeenHelperProvider, configCursorProvider, colorsPresenterProvider, briefcaseHelperProvider, mRatingPanelControllerProvider, mTimeLineAgregatorProvider, mGuideActionMenuControllerProvider);
  }

  /**
   * Static so the injector of a subclass can set this field without building this injector.
   */
  public static <T extends SocialItem & GuideItem & AdsTarget & Followable> void injectMGuideActionMenuController(com.brivivel.android.app.fragments.guide.SocialDetailsFragment<T> instance, GuideActionMenuController<T> mGuideActionMenuController) {
    instance.mGuideActionMenuController = mGuideActionMenuController;
  }

  public static <T extends SocialItem & GuideItem & AdsTarget & Followable> void injectMTimeLineAgregator(com.brivivel.android.app.fragments.guide.SocialDetailsFragment<T> instance, TimeLineAgregator mTimeLineAgregator) {
    instance.mTimeLineAgregator = mTimeLineAgregator;
  }

  /**
   * This must run before onCreate, because onCreate reads mTimeLineAgregator to build the
   * sponsored-posts stream. The fields are set ancestor-first: the GuideItemFragment fields, then
   * the BaseDetailsFragment field, then this class's two fields.
   */
  @Override
  public void injectMembers(com.brivivel.android.app.fragments.guide.SocialDetailsFragment<T> instance) {
    GuideItemFragment_MembersInjector.injectMKeenHelper(instance, mKeenHelperProvider.get());
    GuideItemFragment_MembersInjector.injectConfigCursor(instance, configCursorProvider.get());
    GuideItemFragment_MembersInjector.injectColorsPresenter(instance, colorsPresenterProvider.get());
    GuideItemFragment_MembersInjector.injectBriefcaseHelper(instance, briefcaseHelperProvider.get());
    BaseDetailsFragment_MembersInjector.injectMRatingPanelController(instance, mRatingPanelControllerProvider.get());
    injectMTimeLineAgregator(instance, mTimeLineAgregatorProvider.get());
    injectMGuideActionMenuController(instance, mGuideActionMenuControllerProvider.get());
  }
}
