/*
 * Fills three presenter fields of an HLSFullscreenPlayerFragment: the floating-window presenter,
 * the session-player presenter and the HLS player presenter. Each injectMembers call asks every
 * stored provider for one value, in that fixed order, and writes it straight into the fragment
 * through a static setter, so any creation work the providers do also runs in that order.
 */
package com.brivivel.android.app.fragments.schedule.stream;

import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter;
import com.brivivel.android.app.mvp.schedule.stream.HLSPlayerPresenter;
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HLSFullscreenPlayerFragment_MembersInjector implements MembersInjector<HLSFullscreenPlayerFragment> {
  private final Provider<FloatingWindowPresenter> floatingWindowPresenterProvider;
  private final Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider;
  /**
   * Supplies the fragment's field named presenter, which here holds the HLS player presenter.
   */
  private final Provider<HLSPlayerPresenter> presenterProvider;
  public HLSFullscreenPlayerFragment_MembersInjector(
      Provider<FloatingWindowPresenter> floatingWindowPresenterProvider, Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider, Provider<HLSPlayerPresenter> presenterProvider) {
     this.floatingWindowPresenterProvider = floatingWindowPresenterProvider;
     this.sessionPlayerPresenterProvider = sessionPlayerPresenterProvider;
     this.presenterProvider = presenterProvider;
     }
  public static MembersInjector<HLSFullscreenPlayerFragment> create(
      Provider<FloatingWindowPresenter> floatingWindowPresenterProvider, Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider, Provider<HLSPlayerPresenter> presenterProvider) {
    return new HLSFullscreenPlayerFragment_MembersInjector(floatingWindowPresenterProvider, sessionPlayerPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HLSFullscreenPlayerFragment instance) {
    // Each get happens once per call; whether the fragment receives a shared or a fresh presenter
    // depends on how the provider is bound, not on this code.
    injectFloatingWindowPresenter(instance, floatingWindowPresenterProvider.get());
    injectSessionPlayerPresenter(instance, sessionPlayerPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectFloatingWindowPresenter(HLSFullscreenPlayerFragment instance, FloatingWindowPresenter floatingWindowPresenter) {
    instance.floatingWindowPresenter = floatingWindowPresenter;
  }

  public static void injectSessionPlayerPresenter(HLSFullscreenPlayerFragment instance, SessionPlayerPresenter sessionPlayerPresenter) {
    instance.sessionPlayerPresenter = sessionPlayerPresenter;
  }

  public static void injectPresenter(HLSFullscreenPlayerFragment instance, HLSPlayerPresenter presenter) {
    instance.presenter = presenter;
  }
}
