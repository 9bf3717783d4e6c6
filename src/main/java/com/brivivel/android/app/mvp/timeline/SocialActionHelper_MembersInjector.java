/*
 * Fills the two injectable fields of SocialActionHelper from javax.inject providers, namely the
 * flow utilities and the post action presenter. injectMembers pulls one value from each provider
 * per call, and the static inject methods assign a given value directly, which is why those fields
 * are public.
 */
package com.brivivel.android.app.mvp.timeline;

import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialActionHelper_MembersInjector implements MembersInjector<SocialActionHelper> {
  private final Provider<FlowUtils> flowUtilsProvider;

  private final Provider<PostActionPresenter> actionPresenterProvider;

  public SocialActionHelper_MembersInjector(Provider<FlowUtils> flowUtilsProvider,
      Provider<PostActionPresenter> actionPresenterProvider) {
    this.flowUtilsProvider = flowUtilsProvider;
    this.actionPresenterProvider = actionPresenterProvider;
  }

  @Override
  public void injectMembers(SocialActionHelper instance) {
    // Flow utilities are assigned before the presenter. Each call gets fresh values from the
    // providers.
    injectFlowUtils(instance, flowUtilsProvider.get());
    injectActionPresenter(instance, actionPresenterProvider.get());
  }

  public static MembersInjector<SocialActionHelper> create(
      Provider<FlowUtils> flowUtilsProvider, Provider<PostActionPresenter> actionPresenterProvider) {
    return new SocialActionHelper_MembersInjector(flowUtilsProvider, actionPresenterProvider);
  }

  /**
   * Writes the field directly and performs no null check.
   */
  public static void injectFlowUtils(SocialActionHelper instance, FlowUtils flowUtils) {
    instance.flowUtils = flowUtils;
  }

  public static void injectActionPresenter(SocialActionHelper instance,
      PostActionPresenter actionPresenter) {
    instance.actionPresenter = actionPresenter;
  }
}
