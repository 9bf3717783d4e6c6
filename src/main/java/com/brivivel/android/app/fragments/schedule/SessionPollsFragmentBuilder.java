/*
 * Creates SessionPollsFragment instances whose argument Bundle holds the session id under the key
 * "sessionId", and reads that id back into the fragment's field through injectArguments.
 */
package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;

public final class SessionPollsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SessionPollsFragmentBuilder(String sessionId) {
    // The id is stored under the same key that injectArguments reads; a null id is stored as well.
    mArguments.putString("sessionId", sessionId);
  }

  public static SessionPollsFragment newSessionPollsFragment(String sessionId) {
    return new SessionPollsFragmentBuilder(sessionId).build();
  }

  public SessionPollsFragment build() {
    SessionPollsFragment fragment = new SessionPollsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Returns a new Bundle copied from the arguments, so changes to it do not reach this builder.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws if the fragment has no arguments or lacks the "sessionId" key; a key stored with a null
   * value passes both checks and leaves sessionId null.
   */
  public static final void injectArguments(SessionPollsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    if (!args.containsKey("sessionId")) throw new IllegalStateException("required argument sessionId is not set");
    fragment.sessionId = args.getString("sessionId");
  }
}
