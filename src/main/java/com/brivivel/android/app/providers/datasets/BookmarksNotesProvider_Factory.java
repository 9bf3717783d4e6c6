/*
 * Builds BookmarksNotesProvider objects through the javax.inject Provider contract. The factory
 * keeps one Provider for each constructor argument and does not call them when it is built. Each
 * get() resolves both and constructs a new instance, so no instance is cached here.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

public final class BookmarksNotesProvider_Factory implements Provider<BookmarksNotesProvider> {
  /**
   * Holds a Provider, not a cursor. Its get() runs again on every provideInstance call, so each
   * BookmarksNotesProvider receives whatever cursor that call returns.
   */
  private final Provider<Cursor<Norlarix.State>> briefcaseCursorProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  public BookmarksNotesProvider_Factory(Provider<Cursor<Norlarix.State>> briefcaseCursorProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    this.briefcaseCursorProvider = briefcaseCursorProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
  }

  @Override
  public BookmarksNotesProvider get() {
    return provideInstance(briefcaseCursorProvider, briefcaseHelperProvider);
  }

  public static BookmarksNotesProvider_Factory create(
      Provider<Cursor<Norlarix.State>> briefcaseCursorProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    return new BookmarksNotesProvider_Factory(briefcaseCursorProvider, briefcaseHelperProvider);
  }

  /**
   * Takes ready-made dependencies and consults no Provider, for callers that already hold a cursor
   * and a helper.
   */
  public static BookmarksNotesProvider newBookmarksNotesProvider(
      Cursor<Norlarix.State> briefcaseCursor, BriefcaseHelper briefcaseHelper) {
    return new BookmarksNotesProvider(briefcaseCursor, briefcaseHelper);
  }

  /**
   * Java evaluates arguments left to right, so the cursor provider is queried before the helper
   * provider.
   */
  public static BookmarksNotesProvider provideInstance(
      Provider<Cursor<Norlarix.State>> briefcaseCursorProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider) {
    return new BookmarksNotesProvider(briefcaseCursorProvider.get(), briefcaseHelperProvider.get());
  }
}
