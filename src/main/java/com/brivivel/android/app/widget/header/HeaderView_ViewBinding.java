/*
 * Assigns HeaderView's view fields by finding each id in the given source view and casting it to
 * the field type. It also loads the banner placeholder drawable from the source's context.
 * ButterKnife's findRequiredView throws when an id is missing from the source. HeaderView binds
 * against its inflated ConstraintLayout, so the source is that layout and not the HeaderView
 * itself. unbind clears the view fields and can run only once per binding.
 */
package com.brivivel.android.app.widget.header;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  public HeaderView_ViewBinding(HeaderView target) {
    // This form searches the target's own hierarchy; HeaderView uses the two-argument form with a
    // separate source.
    this(target, target);
  }

  public HeaderView_ViewBinding(HeaderView target, View source) {
    this.target = target;

    target.vBanner = Utils.castView(Utils.findRequiredView(source, R.id.banner, "field 'vBanner'"), R.id.banner, "field 'vBanner'", ImageView.class);
    target.vIcon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'vIcon'"), R.id.icon, "field 'vIcon'", RoundedImageView.class);
    target.headlineTextView = Utils.castView(Utils.findRequiredView(source, R.id.headline, "field 'headlineTextView'"), R.id.headline, "field 'headlineTextView'", TextView.class);
    target.dateTextView = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'dateTextView'"), R.id.date, "field 'dateTextView'", TextView.class);
    target.locationTextView = Utils.castView(Utils.findRequiredView(source, R.id.location, "field 'locationTextView'"), R.id.location, "field 'locationTextView'", TextView.class);

    Context context = source.getContext();
    // Context.getDrawable resolves the drawable with that context's theme and needs API level 21
    // or higher.
    target.bannerPlaceHolder = context.getDrawable(R.drawable.placeholder_event);
  }

  @Override
  public void unbind() {
    HeaderView target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBanner = null;
    target.vIcon = null;
    target.headlineTextView = null;
    target.dateTextView = null;
    target.locationTextView = null;
  }
}
