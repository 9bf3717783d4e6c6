/*
 * Packs four required values for PostDetailsFragment into an argument Bundle and reads them back
 * into the fragment's fields. injectArguments throws IllegalStateException when there are no
 * arguments or when any of the four keys is absent. The openKeyboard value is stored in the
 * fragment's scrollToLastPending field.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;

public final class PostDetailsFragmentBuilder {
  private final Bundle mArguments;

  public PostDetailsFragmentBuilder(boolean isPhotoPost, boolean openKeyboard,
      String postId, boolean scrollToComments) {
    // Each value is stored under a key equal to its parameter name; injectArguments reads the same
    // keys.
    mArguments = new Bundle();
    mArguments.putBoolean("scrollToComments", scrollToComments);
    mArguments.putBoolean("openKeyboard", openKeyboard);
    mArguments.putBoolean("isPhotoPost", isPhotoPost);
    mArguments.putString("postId", postId);
  }

  /**
   * A key present with a null value still passes the check for postId, because only containsKey is
   * tested.
   */
  public static final void injectArguments(PostDetailsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null) {
      if (!args.containsKey("scrollToComments")) {
        throw new IllegalStateException("required argument scrollToComments is not set");
      }
      fragment.scrollToCommentsPending = args.getBoolean("scrollToComments");
      if (!args.containsKey("openKeyboard")) {
        throw new IllegalStateException("required argument openKeyboard is not set");
      }
      // The value read under the openKeyboard key goes into scrollToLastPending.
      fragment.scrollToLastPending = args.getBoolean("openKeyboard");
      if (!args.containsKey("isPhotoPost")) {
        throw new IllegalStateException("required argument isPhotoPost is not set");
      }
      fragment.isPhotoPost = args.getBoolean("isPhotoPost");
      if (!args.containsKey("postId")) {
        throw new IllegalStateException("required argument postId is not set");
      }
      fragment.postId = args.getString("postId");
    } else {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public static PostDetailsFragment newPostDetailsFragment(boolean isPhotoPost, boolean openKeyboard,
      String postId, boolean scrollToComments) {
    return new PostDetailsFragmentBuilder(isPhotoPost, openKeyboard, postId, scrollToComments).build();
  }

  /**
   * The builder's own Bundle is handed to the fragment, so calling build twice gives two fragments
   * the same Bundle object.
   */
  public PostDetailsFragment build() {
    PostDetailsFragment fragment = new PostDetailsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public Bundle buildBundle() {
    // Returns a copy, so later changes to it do not affect the builder.
    return new Bundle(mArguments);
  }
}
