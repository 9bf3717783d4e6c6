/*
 * Fills the two presenter fields of an HLSFloatingPlayer from providers. injectMembers fetches one
 * value from each provider and hands it to the matching static inject method. The session
 * presenter is set first and the HLS presenter second. Each static method can also be called on
 * its own with a ready value.
 */
package com.brivivel.android.app.floatingwindow.players;

import com.brivivel.android.app.mvp.schedule.stream.HLSPlayerPresenter;
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HLSFloatingPlayer_MembersInjector implements MembersInjector<HLSFloatingPlayer> {
  private final Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider;

  private final Provider<HLSPlayerPresenter> presenterProvider;

  public HLSFloatingPlayer_MembersInjector(
      Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider,
      Provider<HLSPlayerPresenter> presenterProvider) {
    this.sessionPlayerPresenterProvider = sessionPlayerPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HLSFloatingPlayer instance) {
    // Each injectMembers call asks both providers again, so a player injected twice may end up
    // with new presenter objects.
    injectSessionPlayerPresenter(instance, sessionPlayerPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<HLSFloatingPlayer> create(
      Provider<SessionPlayerPresenter> sessionPlayerPresenterProvider,
      Provider<HLSPlayerPresenter> presenterProvider) {
    return new HLSFloatingPlayer_MembersInjector(sessionPlayerPresenterProvider, presenterProvider);
  }

  public static void injectPresenter(HLSFloatingPlayer instance, HLSPlayerPresenter presenter) {
    // The field is written directly, so the presenter field must stay visible to this package.
    instance.presenter = presenter;
  }

  public static void injectSessionPlayerPresenter(HLSFloatingPlayer instance,
      SessionPlayerPresenter sessionPlayerPresenter) {
    // Writes the field directly, with no null check.
    instance.sessionPlayerPresenter = sessionPlayerPresenter;
  }
}
