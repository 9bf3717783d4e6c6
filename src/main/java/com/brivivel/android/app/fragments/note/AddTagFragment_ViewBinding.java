/*
 * A ButterKnife Unbinder that assigns AddTagFragment's five view fields from views found by ID
 * under a given root and clears them again in unbind.
 */
package com.brivivel.android.app.fragments.note;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class AddTagFragment_ViewBinding implements Unbinder {
  private AddTagFragment target;

  public AddTagFragment_ViewBinding(AddTagFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the ID is absent under source, and castView throws if the view is
    // not of the field's type, so a layout lacking any of these IDs fails here.
    target.mTagView = Utils.castView(Utils.findRequiredView(source, R.id.edit_tag, "field 'mTagView'"), R.id.edit_tag, "field 'mTagView'", EditText.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // No cast is needed because mEmptyView is declared as a plain View.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    target.mEmptyTextView = Utils.castView(Utils.findRequiredView(source, R.id.empty_text, "field 'mEmptyTextView'"), R.id.empty_text, "field 'mEmptyTextView'", TextView.class);
    target.progressView = Utils.castView(Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressView'"), R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
  }

  @Override
  public void unbind() {
    AddTagFragment target = this.target;
    // unbind works once; a second call throws because target is already null, and the nulled
    // fields leave the fragment holding none of these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagView = null;
    target.recyclerView = null;
    target.mEmptyView = null;
    target.mEmptyTextView = null;
    target.progressView = null;
  }
}
