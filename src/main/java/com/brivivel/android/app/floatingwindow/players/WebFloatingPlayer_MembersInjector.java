/*
 * Fills the two presenter fields of a WebFloatingPlayer from providers. injectMembers fetches one
 * value from each provider and hands it to the matching static inject method. The session
 * presenter is set first and the web presenter second. Each static method can also be called on
 * its own with a ready value.
 */
package com.brivivel.android.app.floatingwindow.players;

import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter;
import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFloatingPlayer_MembersInjector implements MembersInjector<WebFloatingPlayer> {
  private final Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider;

  private final Provider<WebPlayerPresenter> presenterProvider;

  public WebFloatingPlayer_MembersInjector(
      Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider,
      Provider<WebPlayerPresenter> presenterProvider) {
    this.sessionPlayerPresenterProvider = sessionPlayerPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WebFloatingPlayer instance) {
    // Each injectMembers call asks both providers again, so a player injected twice may end up
    // with new presenter objects.
    injectSessionPlayerPresenter(instance, sessionPlayerPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<WebFloatingPlayer> create(
      Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider,
      Provider<WebPlayerPresenter> presenterProvider) {
    return new WebFloatingPlayer_MembersInjector(sessionPlayerPresenterProvider, presenterProvider);
  }

  public static void injectPresenter(WebFloatingPlayer instance, WebPlayerPresenter presenter) {
    // The field is written directly, so the presenter field must stay visible to this package.
    instance.presenter = presenter;
  }

  public static void injectSessionPlayerPresenter(WebFloatingPlayer instance,
      SessionPlayerPresenter sessionPlayerPresenter) {
    // Writes the field directly, with no null check.
    instance.sessionPlayerPresenter = sessionPlayerPresenter;
  }
}
