/*
 * Builds InteractiveMapFeatureFragment instances whose arguments Bundle carries the feature id and
 * name under the keys featureId and featureName, and reads those keys back into the fragment's
 * fields. injectArguments expects a fragment set up this way and throws IllegalStateException when
 * the Bundle or either key is missing.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;

public final class InteractiveMapFeatureFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public InteractiveMapFeatureFragmentBuilder(String featureId,String featureName) {
    mArguments.putString("featureId", featureId);
    mArguments.putString("featureName", featureName);
  }

  public static final void injectArguments(InteractiveMapFeatureFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Only the key's presence is checked, so a key stored with a null value passes and leaves the
    // field null.
    if (!args.containsKey("featureId")) {
      throw new IllegalStateException("required argument featureId is not set");
    }
    fragment.featureId = args.getString("featureId");
    if (!args.containsKey("featureName")) {
      throw new IllegalStateException("required argument featureName is not set");
    }
    fragment.featureName = args.getString("featureName");
  }

  public static InteractiveMapFeatureFragment newInteractiveMapFeatureFragment(String featureId,
      String featureName) {
    return new InteractiveMapFeatureFragmentBuilder(featureId, featureName).build();
  }

  /**
   * The fragment receives the builder's own Bundle, whereas buildBundle hands out a copy.
   */
  public InteractiveMapFeatureFragment build() {
    InteractiveMapFeatureFragment fragment = new InteractiveMapFeatureFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }
}
