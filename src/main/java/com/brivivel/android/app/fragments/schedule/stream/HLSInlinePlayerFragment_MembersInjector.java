/*
 * Fills four presenter fields of an HLSInlinePlayerFragment, adding a virtual-session access
 * presenter to the three types the HLS fullscreen injector sets. The injector holds one provider
 * per field, and injectMembers fetches from each once and assigns the results through static
 * setters in the order access, floating window, session player, HLS player.
 */
package com.brivivel.android.app.fragments.schedule.stream;

import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter;
import com.brivivel.android.app.mvp.schedule.stream.HLSPlayerPresenter;
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter;
import com.brivivel.android.app.mvp.schedule.stream.VirtualSessionAccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HLSInlinePlayerFragment_MembersInjector implements MembersInjector<HLSInlinePlayerFragment> {
  /**
   * The provider fields are final and set only in the constructor, so one injector feeds the same
   * four sources to every fragment it injects.
   */
  private final Provider<VirtualSessionAccessPresenter> sessionAccessPresenterProvider;
  private final Provider<FloatingWindowPresenter> floatingWindowPresenterProvider;
  private final Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider;
  private final Provider<HLSPlayerPresenter> presenterProvider;
  public HLSInlinePlayerFragment_MembersInjector(
      Provider<VirtualSessionAccessPresenter> sessionAccessPresenterProvider, Provider<FloatingWindowPresenter> floatingWindowPresenterProvider, Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider, Provider<HLSPlayerPresenter> presenterProvider) {
     this.sessionAccessPresenterProvider = sessionAccessPresenterProvider;
     this.floatingWindowPresenterProvider = floatingWindowPresenterProvider;
     this.sessionPlayerPresenterProvider = sessionPlayerPresenterProvider;
     this.presenterProvider = presenterProvider;
     }
  /**
   * Takes the providers in the same order as the constructor and only forwards them; no provider
   * is called yet.
   */
  public static MembersInjector<HLSInlinePlayerFragment> create(
      Provider<VirtualSessionAccessPresenter> sessionAccessPresenterProvider, Provider<FloatingWindowPresenter> floatingWindowPresenterProvider, Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider, Provider<HLSPlayerPresenter> presenterProvider) {
    return new HLSInlinePlayerFragment_MembersInjector(sessionAccessPresenterProvider, floatingWindowPresenterProvider, sessionPlayerPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HLSInlinePlayerFragment instance) {
    // If a provider throws, fields assigned before it keep their new values and the later ones
    // stay as they were, since nothing is rolled back.
    injectSessionAccessPresenter(instance, sessionAccessPresenterProvider.get());
    injectFloatingWindowPresenter(instance, floatingWindowPresenterProvider.get());
    injectSessionPlayerPresenter(instance, sessionPlayerPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's sessionAccessPresenter must not be private; the
   * static form lets a caller set this one field without any provider.
   */
  public static void injectSessionAccessPresenter(HLSInlinePlayerFragment instance, VirtualSessionAccessPresenter sessionAccessPresenter) {
    instance.sessionAccessPresenter = sessionAccessPresenter;
  }

  public static void injectFloatingWindowPresenter(HLSInlinePlayerFragment instance, FloatingWindowPresenter floatingWindowPresenter) {
    instance.floatingWindowPresenter = floatingWindowPresenter;
  }

  public static void injectSessionPlayerPresenter(HLSInlinePlayerFragment instance, SessionPlayerPresenter sessionPlayerPresenter) {
    instance.sessionPlayerPresenter = sessionPlayerPresenter;
  }

  public static void injectPresenter(HLSInlinePlayerFragment instance, HLSPlayerPresenter presenter) {
    instance.presenter = presenter;
  }
}
