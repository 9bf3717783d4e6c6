/*
 * Binds DocumentHelper's four view fields to views found by id in a source view, and clears them
 * again on unbind.
 */
package com.brivivel.android.app.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class DocumentHelper_ViewBinding implements Unbinder {
  private DocumentHelper target;

  public DocumentHelper_ViewBinding(DocumentHelper target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not of the field's type.
    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
    target.nameTextView = Utils.castView(Utils.findRequiredView(source, R.id.name_text_view, "field 'nameTextView'"), R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.sizeTextView = Utils.castView(Utils.findRequiredView(source, R.id.size_text_view, "field 'sizeTextView'"), R.id.size_text_view, "field 'sizeTextView'", TextView.class);
    // The field is a plain View, so no cast is needed.
    target.rootView = Utils.findRequiredView(source, R.id.root_container, "field 'rootView'");
  }

  @Override
  public void unbind() {
    DocumentHelper target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.nameTextView = null;
    target.sizeTextView = null;
    target.rootView = null;
  }
}
