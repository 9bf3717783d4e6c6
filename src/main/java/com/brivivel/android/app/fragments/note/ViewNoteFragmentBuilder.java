/*
 * Builds a ViewNoteFragment whose arguments carry canOpenFeatureItem and noteId under keys equal
 * to the field names, and injectArguments reads them back into those fields.
 */
package com.brivivel.android.app.fragments.note;

import android.os.Bundle;

/**
 * A builder for a {@link ViewNoteFragment} instance that can be launched directly from the
 * parent Activity/Fragment.
 */
public final class ViewNoteFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ViewNoteFragmentBuilder(boolean canOpenFeatureItem, String noteId) {
    mArguments.putBoolean("canOpenFeatureItem", canOpenFeatureItem);
    mArguments.putString("noteId", noteId);
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or either key is missing,
   * checking canOpenFeatureItem first. A noteId stored as null still passes, because the check is
   * on the key's presence, not its value.
   */
  public static final void injectArguments(ViewNoteFragment fragmentInstance) {
    Bundle args = fragmentInstance.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("canOpenFeatureItem")) {
      throw new IllegalStateException("required argument canOpenFeatureItem is not set");
    }
    fragmentInstance.canOpenFeatureItem = args.getBoolean("canOpenFeatureItem");
    if (!args.containsKey("noteId")) {
      throw new IllegalStateException("required argument noteId is not set");
    }
    fragmentInstance.noteId = args.getString("noteId");
  }

  public static ViewNoteFragment newViewNoteFragment(boolean canOpenFeatureItem,
      String noteId) {
    return new ViewNoteFragmentBuilder(canOpenFeatureItem, noteId)
    .build();
  }

  public ViewNoteFragment build() {
    ViewNoteFragment fragment = new ViewNoteFragment();
    // Each fragment built here receives the builder's own Bundle, whereas buildBundle returns a
    // new Bundle made from it.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * @return Bundle with the arguments set on the builder
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }
}
