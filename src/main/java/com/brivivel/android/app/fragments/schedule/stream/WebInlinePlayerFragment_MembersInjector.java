/*
 * Fills four fields of a WebInlinePlayerFragment: the virtual-session access presenter, the
 * floating-window presenter, the web player presenter and the session-player presenter. Each
 * injectMembers call takes one value from every stored provider and assigns it through a static
 * setter, so all four fields are set by the time the call returns unless a provider throws.
 */
package com.brivivel.android.app.fragments.schedule.stream;

import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter;
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter;
import com.brivivel.android.app.mvp.schedule.stream.VirtualSessionAccessPresenter;
import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebInlinePlayerFragment_MembersInjector implements MembersInjector<WebInlinePlayerFragment> {
  private final Provider<VirtualSessionAccessPresenter> sessionAccessPresenterProvider;
  private final Provider<FloatingWindowPresenter> floatingWindowPresenterProvider;
  /**
   * Unlike the HLS and Zoom inline injectors, the web player provider comes before the
   * session-player provider here, in the fields, constructor, create and injectMembers alike.
   */
  private final Provider<WebPlayerPresenter> presenterProvider;
  private final Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider;
  public WebInlinePlayerFragment_MembersInjector(
      Provider<VirtualSessionAccessPresenter> sessionAccessPresenterProvider, Provider<FloatingWindowPresenter> floatingWindowPresenterProvider, Provider<WebPlayerPresenter> presenterProvider, Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider) {
     this.sessionAccessPresenterProvider = sessionAccessPresenterProvider;
     this.floatingWindowPresenterProvider = floatingWindowPresenterProvider;
     this.presenterProvider = presenterProvider;
     this.sessionPlayerPresenterProvider = sessionPlayerPresenterProvider;
     }
  /**
   * Only forwards the four providers to the constructor; none is asked for a value until
   * injectMembers runs.
   */
  public static MembersInjector<WebInlinePlayerFragment> create(
      Provider<VirtualSessionAccessPresenter> sessionAccessPresenterProvider, Provider<FloatingWindowPresenter> floatingWindowPresenterProvider, Provider<WebPlayerPresenter> presenterProvider, Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider) {
    return new WebInlinePlayerFragment_MembersInjector(sessionAccessPresenterProvider, floatingWindowPresenterProvider, presenterProvider, sessionPlayerPresenterProvider);
  }

  @Override
  public void injectMembers(WebInlinePlayerFragment instance) {
    injectSessionAccessPresenter(instance, sessionAccessPresenterProvider.get());
    injectFloatingWindowPresenter(instance, floatingWindowPresenterProvider.get());
    // The web player presenter is therefore fetched before the session-player presenter, so any
    // work its provider does at creation runs first.
    injectPresenter(instance, presenterProvider.get());
    injectSessionPlayerPresenter(instance, sessionPlayerPresenterProvider.get());
  }

  /**
   * Can be called alone to replace just this field without touching the other three.
   */
  public static void injectSessionAccessPresenter(WebInlinePlayerFragment instance, VirtualSessionAccessPresenter sessionAccessPresenter) {
    instance.sessionAccessPresenter = sessionAccessPresenter;
  }

  public static void injectFloatingWindowPresenter(WebInlinePlayerFragment instance, FloatingWindowPresenter floatingWindowPresenter) {
    instance.floatingWindowPresenter = floatingWindowPresenter;
  }

  public static void injectPresenter(WebInlinePlayerFragment instance, WebPlayerPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Assigns directly, so the fragment's sessionPlayerPresenter must be reachable from this
   * package.
   */
  public static void injectSessionPlayerPresenter(WebInlinePlayerFragment instance, SessionPlayerPresenter sessionPlayerPresenter) {
    instance.sessionPlayerPresenter = sessionPlayerPresenter;
  }
}
