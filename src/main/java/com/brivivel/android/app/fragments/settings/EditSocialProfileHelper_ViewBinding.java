/*
 * Looks up the social panel and its three buttons as required views under the given root, casts
 * each to its field type, and nulls the fields on unbind. A missing or mistyped view fails
 * construction with an error that names the field. unbind works once and throws on a second call.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;


import butterknife.Unbinder;

import com.brivivel.android.app.R;

public class EditSocialProfileHelper_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, which is how a repeated call is detected.
   */
  private EditSocialProfileHelper target;

  public EditSocialProfileHelper_ViewBinding(EditSocialProfileHelper target, View view) {
    this.target = target;

    target.socialLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.social_panel_container, "field 'socialLayout'"), R.id.social_panel_container, "field 'socialLayout'", ViewGroup.class);
    target.twitterButton = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.twitter_btn, "field 'twitterButton'"), R.id.twitter_btn, "field 'twitterButton'", CheckedTextView.class);
    target.facebookButton = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.facebook_btn, "field 'facebookButton'"), R.id.facebook_btn, "field 'facebookButton'", CheckedTextView.class);
    target.linkedinButton = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.linkedin_btn, "field 'linkedinButton'"), R.id.linkedin_btn, "field 'linkedinButton'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    EditSocialProfileHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any helper method would reach null views.
    target.socialLayout = null;
    target.twitterButton = null;
    target.facebookButton = null;
    target.linkedinButton = null;
  }
}
