/*
 * Fills four fields of a ZoomFullscreenPlayerFragment: the floating-window and session-player
 * presenters, the same two types the other fullscreen injectors set, plus the Zoom player
 * presenter in the field named presenter and a Zoom view-mode presenter. Each injectMembers call
 * fetches one value per provider in that order and assigns it through a static setter.
 */
package com.brivivel.android.app.fragments.schedule.stream;

import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter;
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter;
import com.brivivel.android.app.mvp.schedule.stream.ZoomPlayerPresenter;
import com.brivivel.android.app.mvp.schedule.stream.ZoomViewModePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoomFullscreenPlayerFragment_MembersInjector implements MembersInjector<ZoomFullscreenPlayerFragment> {
  private final Provider<FloatingWindowPresenter> floatingWindowPresenterProvider;
  private final Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider;
  private final Provider<ZoomPlayerPresenter> presenterProvider;
  /**
   * The view-mode provider has no counterpart in the HLS and web fullscreen injectors; it comes
   * last in the constructor and in create.
   */
  private final Provider<ZoomViewModePresenter> modePresenterProvider;
  public ZoomFullscreenPlayerFragment_MembersInjector(
      Provider<FloatingWindowPresenter> floatingWindowPresenterProvider, Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider, Provider<ZoomPlayerPresenter> presenterProvider, Provider<ZoomViewModePresenter> modePresenterProvider) {
     this.floatingWindowPresenterProvider = floatingWindowPresenterProvider;
     this.sessionPlayerPresenterProvider = sessionPlayerPresenterProvider;
     this.presenterProvider = presenterProvider;
     this.modePresenterProvider = modePresenterProvider;
     }
  /**
   * Stores the providers without calling any, so their values are produced only during
   * injectMembers.
   */
  public static MembersInjector<ZoomFullscreenPlayerFragment> create(
      Provider<FloatingWindowPresenter> floatingWindowPresenterProvider, Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider, Provider<ZoomPlayerPresenter> presenterProvider, Provider<ZoomViewModePresenter> modePresenterProvider) {
    return new ZoomFullscreenPlayerFragment_MembersInjector(floatingWindowPresenterProvider, sessionPlayerPresenterProvider, presenterProvider, modePresenterProvider);
  }

  @Override
  public void injectMembers(ZoomFullscreenPlayerFragment instance) {
    // The view-mode presenter is fetched and assigned last, so while the Zoom player presenter's
    // provider runs, modePresenter still holds whatever it held before.
    injectFloatingWindowPresenter(instance, floatingWindowPresenterProvider.get());
    injectSessionPlayerPresenter(instance, sessionPlayerPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectModePresenter(instance, modePresenterProvider.get());
  }

  public static void injectFloatingWindowPresenter(ZoomFullscreenPlayerFragment instance, FloatingWindowPresenter floatingWindowPresenter) {
    instance.floatingWindowPresenter = floatingWindowPresenter;
  }

  public static void injectSessionPlayerPresenter(ZoomFullscreenPlayerFragment instance, SessionPlayerPresenter sessionPlayerPresenter) {
    instance.sessionPlayerPresenter = sessionPlayerPresenter;
  }

  /**
   * Assigns without checks, so a null from the provider leaves presenter null.
   */
  public static void injectPresenter(ZoomFullscreenPlayerFragment instance, ZoomPlayerPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Lets a caller set only the view-mode presenter; the other three fields are untouched.
   */
  public static void injectModePresenter(ZoomFullscreenPlayerFragment instance, ZoomViewModePresenter modePresenter) {
    instance.modePresenter = modePresenter;
  }
}
