/*
 * Binds the message and edited TextViews found under a source view into a MessageSizeTunerImpl,
 * failing if either view is missing or is not a TextView. unbind clears both fields and the target
 * reference, and it may be called only once.
 */
package com.brivivel.android.app.adapters.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class MessageSizeTunerImpl_ViewBinding implements Unbinder {
  private MessageSizeTunerImpl target;

  public MessageSizeTunerImpl_ViewBinding(MessageSizeTunerImpl target, View source) {
    this.target = target;

    target.messageView = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'messageView'"), R.id.message, "field 'messageView'", TextView.class);
    target.editedView = Utils.castView(Utils.findRequiredView(source, R.id.edited, "field 'editedView'"), R.id.edited, "field 'editedView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageSizeTunerImpl target = this.target;
    // A second unbind throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call is detected by the check above.
    this.target = null;

    target.messageView = null;
    target.editedView = null;
  }
}
