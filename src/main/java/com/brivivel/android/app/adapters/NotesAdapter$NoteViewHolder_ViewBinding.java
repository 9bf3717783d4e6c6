/*
 * Connects a NotesAdapter.NoteViewHolder to its row layout. The constructor finds each required
 * child by id under the given root view, casts it to the field's declared type and stores it in
 * the holder, and unbind later sets those fields to null. ButterKnife's Utils throws if an id is
 * absent or a view has another type, so the layout must contain all five ids.
 */
package com.brivivel.android.app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.google.android.material.internal.CheckableImageButton;

public class NotesAdapter$NoteViewHolder_ViewBinding implements Unbinder {
  private NotesAdapter.NoteViewHolder target;

  public NotesAdapter$NoteViewHolder_ViewBinding(NotesAdapter.NoteViewHolder target, View view) {
    this.target = target;

    target.timeView = Utils.castView(Utils.findRequiredView(view, R.id.note_time, "field 'timeView'"), R.id.note_time, "field 'timeView'", TextView.class);
    target.description = Utils.castView(Utils.findRequiredView(view, R.id.note_text, "field 'description'"), R.id.note_text, "field 'description'", TextView.class);
    target.tagsView = Utils.castView(Utils.findRequiredView(view, R.id.note_tag, "field 'tagsView'"), R.id.note_tag, "field 'tagsView'", ViewGroup.class);
    target.content = Utils.findRequiredView(view, R.id.note_content, "field 'content'");
    target.selectionIcon = Utils.castView(Utils.findRequiredView(view, R.id.selection_icon, "field 'selectionIcon'"), R.id.selection_icon, "field 'selectionIcon'", CheckableImageButton.class);
  }

  @Override
  public void unbind() {
    NotesAdapter.NoteViewHolder target = this.target;
    // Unbinding works only once: target is cleared just below, so a second call reaches this throw
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeView = null;
    target.description = null;
    target.tagsView = null;
    target.content = null;
    target.selectionIcon = null;
  }
}
