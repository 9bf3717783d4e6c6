/*
 * Builds AddTagFragment instances that carry appId and eventId in an argument Bundle under the
 * keys "appId" and "eventId". injectArguments reads them back into the fragment's fields and
 * throws IllegalStateException if the Bundle or either key is missing.
 */
package com.brivivel.android.app.fragments.note;

import android.os.Bundle;

public final class AddTagFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AddTagFragmentBuilder(String appId, String eventId) {
    mArguments.putString("appId", appId);
    mArguments.putString("eventId", eventId);
  }

  public static AddTagFragment newAddTagFragment(String appId, String eventId) {
    return new AddTagFragmentBuilder(appId, eventId).build();
  }

  public AddTagFragment build() {
    AddTagFragment fragment = new AddTagFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(AddTagFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the"
          + " corresponding FragmentArgs Builder? ");
    }
    // eventId is checked and set before appId, and a key stored with a null value passes
    // containsKey, so null is assigned.
    if (!args.containsKey("eventId")) {
      throw new IllegalStateException("required argument eventId is not set");
    }
    fragment.eventId = args.getString("eventId");
    if (!args.containsKey("appId")) {
      throw new IllegalStateException("required argument appId is not set");
    }
    fragment.appId = args.getString("appId");
  }

  public Bundle buildBundle() {
    // A copy, so changes to the returned Bundle leave mArguments as it was.
    return new Bundle(mArguments);
  }
}
