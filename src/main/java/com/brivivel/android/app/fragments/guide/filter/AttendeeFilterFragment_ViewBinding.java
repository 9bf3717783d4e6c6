/*
 * Assigns the tag container and the three checkboxes from the inflated layout to the fragment, and
 * routes clicks on the reset and apply buttons to reset and showResults. The two button views are
 * kept so that unbind can remove their listeners after clearing the fields. Unbind can run only
 * once.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds the attendee filter's views and its reset and apply buttons; unbind clears them once.
 */
public class AttendeeFilterFragment_ViewBinding implements Unbinder {
  private AttendeeFilterFragment target;

  private View viewReset;

  private View viewApply;

  public AttendeeFilterFragment_ViewBinding(final AttendeeFilterFragment target, View source) {
    this.target = target;

    View view;
    target.mTagsContainer = Utils.findRequiredViewAsType(source, R.id.tags_container, "field 'mTagsContainer'", LinearLayout.class);
    target.mTwitterCheckBox = Utils.findRequiredViewAsType(source, R.id.twitter_checkbox, "field 'mTwitterCheckBox'", CheckBox.class);
    target.mFacebookCheckBox = Utils.findRequiredViewAsType(source, R.id.facebook_checkbox, "field 'mFacebookCheckBox'", CheckBox.class);
    target.mLinkedInCheckBox = Utils.findRequiredViewAsType(source, R.id.linked_in_checkbox, "field 'mLinkedInCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.reset_button, "method 'reset'");
    viewReset = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread has run its re-enable post, so one fast double tap runs reset or showResults once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_button, "method 'showResults'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showResults();
      }
    });
  }

  @Override
  public void unbind() {
    AttendeeFilterFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagsContainer = null;
    target.mTwitterCheckBox = null;
    target.mFacebookCheckBox = null;
    target.mLinkedInCheckBox = null;

    // Removing the listeners drops their hold on the fragment, because the anonymous listeners
    // capture the final target.
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
