/*
 * Fills three fields of a WebFullscreenPlayerFragment from Dagger providers: a floating-window
 * presenter, a session-player presenter, and a web player presenter in the field named presenter.
 * injectMembers fetches one value from each provider in that order and stores it through the
 * matching static setter.
 */
package com.brivivel.android.app.fragments.schedule.stream;

import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter;
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter;
import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFullscreenPlayerFragment_MembersInjector implements MembersInjector<WebFullscreenPlayerFragment> {
  private final Provider<FloatingWindowPresenter> floatingWindowPresenterProvider;
  private final Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider;
  /**
   * Typed to WebPlayerPresenter, so the fragment's presenter field must accept that type for the
   * setter below to compile.
   */
  private final Provider<WebPlayerPresenter> presenterProvider;
  public WebFullscreenPlayerFragment_MembersInjector(
      Provider<FloatingWindowPresenter> floatingWindowPresenterProvider, Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider, Provider<WebPlayerPresenter> presenterProvider) {
     this.floatingWindowPresenterProvider = floatingWindowPresenterProvider;
     this.sessionPlayerPresenterProvider = sessionPlayerPresenterProvider;
     this.presenterProvider = presenterProvider;
     }
  public static MembersInjector<WebFullscreenPlayerFragment> create(
      Provider<FloatingWindowPresenter> floatingWindowPresenterProvider, Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider, Provider<WebPlayerPresenter> presenterProvider) {
    return new WebFullscreenPlayerFragment_MembersInjector(floatingWindowPresenterProvider, sessionPlayerPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WebFullscreenPlayerFragment instance) {
    // The fragment's fields hold exactly what the providers return, null included, since the
    // setters assign without checks; calling this again replaces all three.
    injectFloatingWindowPresenter(instance, floatingWindowPresenterProvider.get());
    injectSessionPlayerPresenter(instance, sessionPlayerPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectFloatingWindowPresenter(WebFullscreenPlayerFragment instance, FloatingWindowPresenter floatingWindowPresenter) {
    instance.floatingWindowPresenter = floatingWindowPresenter;
  }

  public static void injectSessionPlayerPresenter(WebFullscreenPlayerFragment instance, SessionPlayerPresenter sessionPlayerPresenter) {
    instance.sessionPlayerPresenter = sessionPlayerPresenter;
  }

  /**
   * Public and static, so this one field can be set directly with a given presenter, bypassing the
   * stored providers.
   */
  public static void injectPresenter(WebFullscreenPlayerFragment instance, WebPlayerPresenter presenter) {
    instance.presenter = presenter;
  }
}
