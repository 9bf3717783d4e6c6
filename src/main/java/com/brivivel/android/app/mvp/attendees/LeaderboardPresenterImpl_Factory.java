/*
 * Supplies LeaderboardPresenterImpl through a javax.inject Provider. It stores one Provider each
 * for the leaderboard state cursor, the dispatcher, app settings and the user attendee provider.
 * get() resolves all four through provideInstance at call time and builds a new presenter. create
 * only wraps the Providers, and newLeaderboardPresenterImpl builds a presenter from values already
 * in hand.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.data.reductor.Leaderboard;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class LeaderboardPresenterImpl_Factory implements Provider<LeaderboardPresenterImpl> {
  private final Provider<Cursor<Leaderboard.State>> leaderboardCursorProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  public LeaderboardPresenterImpl_Factory(
      Provider<Cursor<Leaderboard.State>> leaderboardCursorProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider) {
    this.leaderboardCursorProvider = leaderboardCursorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.userAttendeeProvider = userAttendeeProvider;
  }

  @Override
  public LeaderboardPresenterImpl get() {
    // Hands over the Providers themselves, so resolution happens in provideInstance and not in
    // get.
    return provideInstance(leaderboardCursorProvider, dispatcherProvider, appSettingsProvider, userAttendeeProvider);
  }

  public static LeaderboardPresenterImpl_Factory create(
      Provider<Cursor<Leaderboard.State>> leaderboardCursorProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider) {
    // appSettingsProvider and userAttendeeProvider have different types, so swapping them here
    // would not compile, but they must still follow the constructor's order.
    return new LeaderboardPresenterImpl_Factory(leaderboardCursorProvider, dispatcherProvider, appSettingsProvider, userAttendeeProvider);
  }

  public static LeaderboardPresenterImpl newLeaderboardPresenterImpl(
      Cursor<Leaderboard.State> leaderboardCursor, Dispatcher dispatcher,
      AppSettingsProvider appSettingsProvider, UserAttendeeProvider userAttendeeProvider) {
    return new LeaderboardPresenterImpl(leaderboardCursor, dispatcher, appSettingsProvider, userAttendeeProvider);
  }

  public static LeaderboardPresenterImpl provideInstance(
      Provider<Cursor<Leaderboard.State>> leaderboardCursorProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<AppSettingsProvider> appSettingsProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider) {
    // Values are fetched in constructor order, cursor, dispatcher, settings, then user attendee
    // provider, once per call; an exception from any Provider propagates and no presenter is made.
    return new LeaderboardPresenterImpl(leaderboardCursorProvider.get(), dispatcherProvider.get(), appSettingsProvider.get(), userAttendeeProvider.get());
  }
}
