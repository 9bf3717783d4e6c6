/*
 * Dependency-injection factory for RemindersProvider that holds providers for the Dispatcher and
 * for the cursors over RemindersState and Norlarix.State. get() delegates to provideInstance,
 * which resolves all three providers and constructs a fresh RemindersProvider on each call. create
 * is the static way to build the factory, and newRemindersProvider constructs directly from
 * resolved values.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.RemindersState;
import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class RemindersProvider_Factory implements Provider<RemindersProvider> {
  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Cursor<RemindersState>> remindersStateCursorProvider;

  private final Provider<Cursor<Norlarix.State>> norlarixStateCursorProvider;

  public RemindersProvider_Factory(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<RemindersState>> remindersStateCursorProvider,
      Provider<Cursor<Norlarix.State>> norlarixStateCursorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.remindersStateCursorProvider = remindersStateCursorProvider;
    this.norlarixStateCursorProvider = norlarixStateCursorProvider;
  }

  /**
   * Returns a new RemindersProvider on each call; the factory keeps no instance of its own.
   */
  @Override
  public RemindersProvider get() {
    return provideInstance(
        dispatcherProvider, remindersStateCursorProvider, norlarixStateCursorProvider);
  }

  /**
   * Only stores the providers; none of them is resolved until get() is called.
   */
  public static RemindersProvider_Factory create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<RemindersState>> remindersStateCursorProvider,
      Provider<Cursor<Norlarix.State>> norlarixStateCursorProvider) {
    return new RemindersProvider_Factory(
        dispatcherProvider, remindersStateCursorProvider, norlarixStateCursorProvider);
  }

  public static RemindersProvider provideInstance(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<RemindersState>> remindersStateCursorProvider,
      Provider<Cursor<Norlarix.State>> norlarixStateCursorProvider) {
    // Providers are resolved in constructor order: dispatcher, reminders cursor, then norlarix
    // cursor.
    return new RemindersProvider(
        dispatcherProvider.get(),
        remindersStateCursorProvider.get(),
        norlarixStateCursorProvider.get());
  }

  /**
   * Bypasses the providers, so no get() calls happen; the arguments go straight to the constructor
   * in the same order.
   */
  public static RemindersProvider newRemindersProvider(
      Dispatcher dispatcher,
      Cursor<RemindersState> remindersStateCursor,
      Cursor<Norlarix.State> norlarixStateCursor) {
    return new RemindersProvider(dispatcher, remindersStateCursor, norlarixStateCursor);
  }
}
