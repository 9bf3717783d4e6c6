/*
 * Supplies GuideItemMenuPresenterImpl objects built from a Context, an event id string and the
 * bookmarks/notes provider. Each get() resolves the three providers through provideInstance and
 * constructs a new presenter; newGuideItemMenuPresenterImpl does the same from values already
 * resolved.
 */
package com.brivivel.android.app.mvp.sponsors;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.BookmarksNotesProvider;

import javax.inject.Provider;

public final class GuideItemMenuPresenterImpl_Factory
    implements Provider<GuideItemMenuPresenterImpl> {
  private final Provider<Context> contextProvider;

  /**
   * A bare Provider<String>: the type alone does not tie it to an event id, so the binding passed
   * in decides which string reaches the presenter.
   */
  private final Provider<String> eventIdProvider;

  private final Provider<BookmarksNotesProvider> bookmarksNotesProvider;

  public GuideItemMenuPresenterImpl_Factory(
      Provider<Context> contextProvider,
      Provider<String> eventIdProvider,
      Provider<BookmarksNotesProvider> bookmarksNotesProvider) {
    this.contextProvider = contextProvider;
    this.eventIdProvider = eventIdProvider;
    this.bookmarksNotesProvider = bookmarksNotesProvider;
  }

  @Override
  public GuideItemMenuPresenterImpl get() {
    return provideInstance(contextProvider, eventIdProvider, bookmarksNotesProvider);
  }

  public static GuideItemMenuPresenterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<String> eventIdProvider,
      Provider<BookmarksNotesProvider> bookmarksNotesProvider) {
    return new GuideItemMenuPresenterImpl_Factory(
        contextProvider, eventIdProvider, bookmarksNotesProvider);
  }

  public static GuideItemMenuPresenterImpl newGuideItemMenuPresenterImpl(
      Context context, String eventId, BookmarksNotesProvider bookmarksNotesProvider) {
    return new GuideItemMenuPresenterImpl(context, eventId, bookmarksNotesProvider);
  }

  public static GuideItemMenuPresenterImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<String> eventIdProvider,
      Provider<BookmarksNotesProvider> bookmarksNotesProvider) {
    // The Context is resolved before the event id and the bookmarks provider, following left to
    // right argument evaluation; a throwing get() leaves no presenter.
    return new GuideItemMenuPresenterImpl(
        contextProvider.get(), eventIdProvider.get(), bookmarksNotesProvider.get());
  }
}
