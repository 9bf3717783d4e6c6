/*
 * Finds the seven header and toolbar views of a chat details layout under a source view and
 * assigns them to a ChatDetailsCollapseHelper's public fields, casting each one to its declared
 * type. unbind sets them all back to null. A missing id or a view of another type throws during
 * construction, with the field name in the message.
 */
package com.brivivel.android.app.widget.behavior.helpers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.CollapsibleFrame;
import com.brivivel.android.app.widget.image.RoundedForegroundImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class ChatDetailsCollapseHelper_ViewBinding implements Unbinder {
  private ChatDetailsCollapseHelper target;

  /**
   * Only views under source are searched, so source must contain the header frame as well as the
   * toolbar.
   */
  public ChatDetailsCollapseHelper_ViewBinding(ChatDetailsCollapseHelper target, View source) {
    this.target = target;

    target.headerIcon = Utils.castView(Utils.findRequiredView(source, R.id.avatar_image_view, "field 'headerIcon'"), R.id.avatar_image_view, "field 'headerIcon'", RoundedForegroundImageView.class);
    target.headerView = Utils.castView(Utils.findRequiredView(source, R.id.header_view, "field 'headerView'"), R.id.header_view, "field 'headerView'", CollapsibleFrame.class);
    target.headerText = Utils.castView(Utils.findRequiredView(source, R.id.group_name, "field 'headerText'"), R.id.group_name, "field 'headerText'", TextView.class);
    target.headerEventIcon = Utils.castView(Utils.findRequiredView(source, R.id.event_icon, "field 'headerEventIcon'"), R.id.event_icon, "field 'headerEventIcon'", RoundedImageView.class);
    target.headerEventText = Utils.castView(Utils.findRequiredView(source, R.id.event_name, "field 'headerEventText'"), R.id.event_name, "field 'headerEventText'", TextView.class);
    target.titleText = Utils.castView(Utils.findRequiredView(source, R.id.title_text_view, "field 'titleText'"), R.id.title_text_view, "field 'titleText'", TextView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChatDetailsCollapseHelper target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call, before
    // the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, further collapse updates on the helper would dereference null views.
    target.headerIcon = null;
    target.headerView = null;
    target.headerText = null;
    target.headerEventIcon = null;
    target.headerEventText = null;
    target.titleText = null;
    target.toolbar = null;
  }
}
