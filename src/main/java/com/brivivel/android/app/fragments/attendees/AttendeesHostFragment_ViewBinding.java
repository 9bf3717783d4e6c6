/*
 * Connects AttendeesHostFragment's toolbar and title fields to its layout, then nulls them again
 * on unbind.
 */
package com.brivivel.android.app.fragments.attendees;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * View binder for AttendeesHostFragment, in the shape ButterKnife generates: it looks up the
 * toolbar and its title and casts them.
 */
public class AttendeesHostFragment_ViewBinding implements Unbinder {
  private AttendeesHostFragment target;

  public AttendeesHostFragment_ViewBinding(AttendeesHostFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing, and castView throws if the view is not of the named
    // type.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title, "field 'titleView'"), R.id.toolbar_title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendeesHostFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleView = null;
  }
}
