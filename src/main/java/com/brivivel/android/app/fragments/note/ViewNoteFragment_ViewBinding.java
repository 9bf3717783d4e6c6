/*
 * Finds the note time, note text and tag container views under source and stores them on a
 * ViewNoteFragment. unbind nulls them again and may be called only once per binding.
 */
package com.brivivel.android.app.fragments.note;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;


public class ViewNoteFragment_ViewBinding implements Unbinder {
  private ViewNoteFragment target;

  public ViewNoteFragment_ViewBinding(ViewNoteFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type, so
    // the fragment never receives a null or wrongly typed view here.
    target.mNoteTime = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.note_time, "field 'mNoteTime'"), R.id.note_time, "field 'mNoteTime'", TextView.class);
    target.mNoteText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.note_text, "field 'mNoteText'"), R.id.note_text, "field 'mNoteText'", TextView.class);
    target.mNoteTagContainer = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.note_tag, "field 'mNoteTagContainer'"), R.id.note_tag, "field 'mNoteTagContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ViewNoteFragment target = this.target;
    // A second unbind throws rather than doing nothing, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoteTime = null;
    target.mNoteText = null;
    target.mNoteTagContainer = null;
  }
}
