/*
 * Fills the about holder's text field from the view with id text, cast to TextView, and clears
 * that field again on unbind.
 */
package com.brivivel.android.app.adapters.features;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class AboutSectionsAdapter$AboutViewHolder_ViewBinding implements Unbinder {
  private AboutSectionsAdapter.AboutViewHolder target;

  public AboutSectionsAdapter$AboutViewHolder_ViewBinding(AboutSectionsAdapter.AboutViewHolder target,
      View source) {
    this.target = target;

    target.vText = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'vText'"), R.id.text, "field 'vText'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutSectionsAdapter.AboutViewHolder target = this.target;
    // A second unbind throws. target is nulled before the field is cleared, so this object keeps
    // no reference to the holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vText = null;
  }
}
