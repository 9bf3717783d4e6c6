/*
 * Binds the single documents layout of a DocumentsViewHolder from a view tree and clears it on
 * unbind; findRequiredView throws if the id is missing, and unbind throws if called a second time.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class DocumentsViewHolder_ViewBinding implements Unbinder {
  private DocumentsViewHolder target;

  public DocumentsViewHolder_ViewBinding(DocumentsViewHolder target, View source) {
    this.target = target;

    target.mDocumentsLayout = Utils.castView(Utils.findRequiredView(source, R.id.documents_layout, "field 'mDocumentsLayout'"), R.id.documents_layout, "field 'mDocumentsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DocumentsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocumentsLayout = null;
  }
}
