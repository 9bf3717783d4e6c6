/*
 * Assigns the executor's view fields from views found by id under the given root and reads the
 * footer elevation dimension in pixels. unbind clears the view references once and throws if it is
 * called again.
 */
package com.brivivel.android.app.adapters.chat.animation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.StatefulEditText;

public class MyMessageAddExecutorImpl_ViewBinding implements Unbinder {
  private MyMessageAddExecutorImpl target;

  public MyMessageAddExecutorImpl_ViewBinding(MyMessageAddExecutorImpl target, View source) {
    this.target = target;

    target.chatContainer = Utils.findRequiredViewAsType(source, R.id.chat_container, "field 'chatContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.message_edit_text, "field 'editText'", StatefulEditText.class);
    target.footer = Utils.findRequiredView(source, R.id.footer, "field 'footer'");
    // The elevation is a primitive copied here, so unbind leaves it untouched.
    target.footerElevation = source.getContext().getResources().getDimensionPixelSize(R.dimen.design_appbar_elevation);
  }

  @Override
  public void unbind() {
    MyMessageAddExecutorImpl target = this.target;
    // A second unbind fails fast instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatContainer = null;
    target.recyclerView = null;
    target.editText = null;
    target.footer = null;
  }
}
