package com.brivivel.android.app.fragments.bookmarks;

import android.os.Bundle;

public final class FavoritesNotesPagerFragmentBuilder {
  private final Bundle mArguments;

  /**
   * Creates a builder for a {@link FavoritesNotesPagerFragment} fragment.
   */
  public FavoritesNotesPagerFragmentBuilder(String appId, String eventId) {
    mArguments = new Bundle();
    mArguments.putString("appId", appId);
    mArguments.putString("eventId", eventId);
  }

  /**
   * Creates a new instance of the {@link FavoritesNotesPagerFragment} for this builder.
   */
  public FavoritesNotesPagerFragment build() {
    FavoritesNotesPagerFragment fragment = new FavoritesNotesPagerFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets the value for field featureId, which was {@code optional}.
   */
  public FavoritesNotesPagerFragmentBuilder featureId(String featureId) {
    // A null featureId leaves the key absent, so injectArguments keeps the field null and the
    // first group is selected.
    if (featureId != null) {
      mArguments.putString("featureId", featureId);
    }
    return this;
  }

  /**
   * @return a copy of the arguments that have been built so far.
   *
   * Required and optional fields not being set will not be included. You can use this Bundle to
   * manually set the arguments of a Fragment or use {@link FavoritesNotesPagerFragmentBuilder#build()} to
   * set it implicitly.
   */
  public Bundle buildBundle() {
    // The copy lets callers change the bundle without touching this builder's arguments.
    return new Bundle(mArguments);
  }

  /**
   * Injects the fields <code>eventId</code>, <code>appId</code>,
   * <code>featureId</code> from the given fragment's arguments.
   * @throws java.lang.IllegalStateException if a required argument is not contained in the fragments
   * arguments.
   */
  public static final void injectArguments(FavoritesNotesPagerFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Only the presence of a key is checked; a key stored with a null value passes.
    if(!args.containsKey("eventId")) {
      throw new IllegalStateException("required argument eventId is not set");
    }
    target.eventId = args.getString("eventId");
    if(!args.containsKey("appId")) {
      throw new IllegalStateException("required argument appId is not set");
    }
    target.appId = args.getString("appId");
    if (args.containsKey("featureId")) {
      target.featureId = args.getString("featureId");
    }
  }

  public static FavoritesNotesPagerFragment newFavoritesNotesPagerFragment(String appId,
      String eventId) {
    return new FavoritesNotesPagerFragmentBuilder(appId, eventId).build();
  }
}
