/*
 * Binds the sessions_layout view of a speaker detail page to mSessionsLayout after the parent
 * bindings are made. On unbind it clears that field before the parent clears its own, and a second
 * unbind throws.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.LinearLayout;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class SpeakerDetailsFragment_ViewBinding extends SocialDetailsFragment_ViewBinding {
  private SpeakerDetailsFragment target;

  public SpeakerDetailsFragment_ViewBinding(SpeakerDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception naming the field if the layout has no sessions_layout view or that view
    // is not a LinearLayout.
    target.mSessionsLayout = Utils.castView(Utils.findRequiredView(source, R.id.sessions_layout, "field 'mSessionsLayout'"), R.id.sessions_layout, "field 'mSessionsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpeakerDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSessionsLayout = null;

    super.unbind();
  }
}
