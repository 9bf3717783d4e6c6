/*
 * Butter Knife binding for the participant row holder: it resolves the icon, name, info text and
 * selection checkbox views and reads icon_large_size into dSize. The holder's constructor triggers
 * it through ButterKnife.bind, so every field is set before the delegate binds any data. unbind
 * nulls the four view fields and leaves dSize.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonHelpers;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

public class AttendeeParticipantDelegate$ViewHolder_ViewBinding implements Unbinder {
  private AttendeeParticipantDelegate.ViewHolder target;

  public AttendeeParticipantDelegate$ViewHolder_ViewBinding(
      AttendeeParticipantDelegate.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, when the holder is created.
    target.participantIcon = Utils.castView(Utils.findRequiredView(source, R.id.participant_icon, "field 'participantIcon'"), R.id.participant_icon, "field 'participantIcon'", ImageView.class);
    target.participantName = Utils.castView(Utils.findRequiredView(source, R.id.participant_name, "field 'participantName'"), R.id.participant_name, "field 'participantName'", TextView.class);
    target.participantInfo = Utils.castView(Utils.findRequiredView(source, R.id.participant_info, "field 'participantInfo'"), R.id.participant_info, "field 'participantInfo'", TextView.class);
    // Must be a CheckBox, because the delegate calls setChecked and toggle on it.
    target.participantSelector = Utils.castView(Utils.findRequiredView(source, R.id.participant_selector, "field 'participantSelector'"), R.id.participant_selector, "field 'participantSelector'", CheckBox.class);
    target.dSize = CommonHelpers.getDimensionPixelSize(source, R.dimen.icon_large_size);
  }

  @Override
  public void unbind() {
    AttendeeParticipantDelegate.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.participantIcon = null;
    target.participantName = null;
    target.participantInfo = null;
    target.participantSelector = null;
  }
}
