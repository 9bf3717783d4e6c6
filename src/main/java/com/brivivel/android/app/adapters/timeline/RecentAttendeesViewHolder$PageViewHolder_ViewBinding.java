/*
 * Finds the name, position and company text views and the rounded badge image in one attendee page
 * and assigns them to PageViewHolder. unbind nulls all four fields and throws if it is called
 * twice.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecentAttendeesViewHolder$PageViewHolder_ViewBinding implements Unbinder {
  private RecentAttendeesViewHolder.PageViewHolder target;

  public RecentAttendeesViewHolder$PageViewHolder_ViewBinding(RecentAttendeesViewHolder.PageViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and cast-checked, so the attendee page layout must contain all four
    // ids with matching view types, or binding throws and names the field.
    target.nameTextView = Utils.castView(Utils.findRequiredView(source, R.id.name_text_view, "field 'nameTextView'"), R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.positionTextView = Utils.castView(Utils.findRequiredView(source, R.id.position_text_view, "field 'positionTextView'"), R.id.position_text_view, "field 'positionTextView'", TextView.class);
    target.companyTextView = Utils.castView(Utils.findRequiredView(source, R.id.company_text_view, "field 'companyTextView'"), R.id.company_text_view, "field 'companyTextView'", TextView.class);
    target.badgeIcon = Utils.castView(Utils.findRequiredView(source, R.id.badge_icon, "field 'badgeIcon'"), R.id.badge_icon, "field 'badgeIcon'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    RecentAttendeesViewHolder.PageViewHolder target = this.target;
    // A cleared binding has a null target, so a repeated unbind is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.positionTextView = null;
    target.companyTextView = null;
    target.badgeIcon = null;
  }
}
