/*
 * Fills four fields of a ZoomInlinePlayerFragment: a virtual-session access presenter, a
 * floating-window presenter, a session-player presenter, and the Zoom player presenter in the
 * field named presenter. It keeps the same order as the HLS inline injector, and unlike the Zoom
 * fullscreen one it has no view-mode provider. injectMembers fetches each value once and writes it
 * through the matching static setter.
 */
package com.brivivel.android.app.fragments.schedule.stream;

import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter;
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter;
import com.brivivel.android.app.mvp.schedule.stream.VirtualSessionAccessPresenter;
import com.brivivel.android.app.mvp.schedule.stream.ZoomPlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoomInlinePlayerFragment_MembersInjector implements MembersInjector<ZoomInlinePlayerFragment> {
  /**
   * Each provider is final and fixed at construction, so every fragment injected by this instance
   * draws from the same four sources.
   */
  private final Provider<VirtualSessionAccessPresenter> sessionAccessPresenterProvider;
  private final Provider<FloatingWindowPresenter> floatingWindowPresenterProvider;
  private final Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider;
  private final Provider<ZoomPlayerPresenter> presenterProvider;
  public ZoomInlinePlayerFragment_MembersInjector(
      Provider<VirtualSessionAccessPresenter> sessionAccessPresenterProvider, Provider<FloatingWindowPresenter> floatingWindowPresenterProvider, Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider, Provider<ZoomPlayerPresenter> presenterProvider) {
     this.sessionAccessPresenterProvider = sessionAccessPresenterProvider;
     this.floatingWindowPresenterProvider = floatingWindowPresenterProvider;
     this.sessionPlayerPresenterProvider = sessionPlayerPresenterProvider;
     this.presenterProvider = presenterProvider;
     }
  public static MembersInjector<ZoomInlinePlayerFragment> create(
      Provider<VirtualSessionAccessPresenter> sessionAccessPresenterProvider, Provider<FloatingWindowPresenter> floatingWindowPresenterProvider, Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider, Provider<ZoomPlayerPresenter> presenterProvider) {
    return new ZoomInlinePlayerFragment_MembersInjector(sessionAccessPresenterProvider, floatingWindowPresenterProvider, sessionPlayerPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ZoomInlinePlayerFragment instance) {
    // Fields are written one by one in this order; if a provider throws, earlier fields keep their
    // new values and later ones are left as before.
    injectSessionAccessPresenter(instance, sessionAccessPresenterProvider.get());
    injectFloatingWindowPresenter(instance, floatingWindowPresenterProvider.get());
    injectSessionPlayerPresenter(instance, sessionPlayerPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so other code can set this field alone without a provider.
   */
  public static void injectSessionAccessPresenter(ZoomInlinePlayerFragment instance, VirtualSessionAccessPresenter sessionAccessPresenter) {
    instance.sessionAccessPresenter = sessionAccessPresenter;
  }

  public static void injectFloatingWindowPresenter(ZoomInlinePlayerFragment instance, FloatingWindowPresenter floatingWindowPresenter) {
    instance.floatingWindowPresenter = floatingWindowPresenter;
  }

  public static void injectSessionPlayerPresenter(ZoomInlinePlayerFragment instance, SessionPlayerPresenter sessionPlayerPresenter) {
    instance.sessionPlayerPresenter = sessionPlayerPresenter;
  }

  /**
   * Direct assignment means the fragment's presenter field must not be private and must accept a
   * ZoomPlayerPresenter.
   */
  public static void injectPresenter(ZoomInlinePlayerFragment instance, ZoomPlayerPresenter presenter) {
    instance.presenter = presenter;
  }
}
