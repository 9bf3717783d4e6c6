/*
 * Fills the three view fields of a UserTicketsAdapter.ViewHolder from its row layout and later
 * releases them. The constructor looks up each id in the source view and casts it to the field's
 * type. It fails if a view is missing or has the wrong class. unbind can run only once.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class UserTicketsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserTicketsAdapter.ViewHolder target;

  public UserTicketsAdapter$ViewHolder_ViewBinding(UserTicketsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is not under source, and castView throws if the view is
    // not a TextView. The quoted field name is used only in those error messages.
    target.ticketNameView = Utils.castView(Utils.findRequiredView(source, R.id.attendee_name, "field 'ticketNameView'"), R.id.attendee_name, "field 'ticketNameView'", TextView.class);
    target.ticketDescriptionView = Utils.castView(Utils.findRequiredView(source, R.id.ticket_description, "field 'ticketDescriptionView'"), R.id.ticket_description, "field 'ticketDescriptionView'", TextView.class);
    target.checkmarkView = Utils.castView(Utils.findRequiredView(source, R.id.ticket_status, "field 'checkmarkView'"), R.id.ticket_status, "field 'checkmarkView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserTicketsAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketNameView = null;
    target.ticketDescriptionView = null;
    target.checkmarkView = null;
  }
}
