/*
 * Binds DayFragment's view fields to views found by id under a root view, and clears them on
 * unbind. The constructor looks up six views and casts five of them to their expected types. It
 * also resolves one color through the source view's context into emailColor. unbind nulls only the
 * six view fields and leaves emailColor set, and a binding can be unbound once.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.StickyHeaderLayout;

public class DayFragment_ViewBinding implements Unbinder {
  private DayFragment target;

  @UiThread
  public DayFragment_ViewBinding(DayFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not the given class. A layout that loses or retypes any of these ids therefore fails here at
    // bind time, not later on use.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoContent = Utils.castView(Utils.findRequiredView(source, R.id.no_content, "field 'mNoContent'"), R.id.no_content, "field 'mNoContent'", TextView.class);
    target.noContentDescription = Utils.castView(Utils.findRequiredView(source, R.id.no_content_description, "field 'noContentDescription'"), R.id.no_content_description, "field 'noContentDescription'", TextView.class);
    target.noContentButton = Utils.castView(Utils.findRequiredView(source, R.id.no_content_button, "field 'noContentButton'"), R.id.no_content_button, "field 'noContentButton'", TextView.class);
    target.mNoContentContainer = Utils.findRequiredView(source, R.id.no_content_container, "field 'mNoContentContainer'");
    target.mStickyHeaderLayout = Utils.castView(Utils.findRequiredView(source, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'"), R.id.sticky_header_layout, "field 'mStickyHeaderLayout'", StickyHeaderLayout.class);
    Context context = source.getContext();
    // The color is read once at bind time from the source view's context and is not refreshed
    // afterwards.
    target.emailColor = ContextCompat.getColor(context, R.color.darth_vader);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoContent = null;
    target.noContentDescription = null;
    target.noContentButton = null;
    target.mNoContentContainer = null;
    target.mStickyHeaderLayout = null;
  }
}
