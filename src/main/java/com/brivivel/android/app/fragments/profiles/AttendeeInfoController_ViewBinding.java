/*
 * Fills AttendeeInfoController's @BindView fields from an inflated view tree and its two dimension
 * fields from resources, then clears the view fields again in unbind. ButterKnife.bind in
 * AttendeeInfoController.bindView constructs it. Each id is looked up with findRequiredView, which
 * throws if the id is absent, and with castView, which throws if the view found is not of the
 * declared class. The object holds only the controller reference. unbind drops that reference,
 * which makes a second unbind throw.
 */
package com.brivivel.android.app.fragments.profiles;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.google.android.material.button.MaterialButton;


import org.apmem.tools.layouts.FlowLayout;

public class AttendeeInfoController_ViewBinding implements Unbinder {
  /**
   * Controller being bound; set to null by unbind, which is the guard against repeating it.
   */
  private AttendeeInfoController target;

  /**
   * Lookups run in field order, so the first missing or mistyped id stops binding with the earlier
   * fields already set.
   */
  public AttendeeInfoController_ViewBinding(AttendeeInfoController target, View source) {
    this.target = target;

    target.headerContainer = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.attendee_header, "field 'headerContainer'"), R.id.attendee_header, "field 'headerContainer'", LinearLayout.class);
    target.photoImageView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.photo_image_view, "field 'photoImageView'"), R.id.photo_image_view, "field 'photoImageView'", ImageView.class);
    target.nameTextView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.name_text_view, "field 'nameTextView'"), R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.positionTextView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.attendee_position_company, "field 'positionTextView'"), R.id.attendee_position_company, "field 'positionTextView'", TextView.class);
    // Views used only for layout are kept as plain View without castView, so any view class under
    // the id is accepted.
    target.profileButtonPanel = butterknife.internal.Utils.findRequiredView(source, R.id.profile_button_panel, "field 'profileButtonPanel'");
    target.messagesButton = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.private_message_button, "field 'messagesButton'"), R.id.private_message_button, "field 'messagesButton'", MaterialButton.class);
    target.emailTextView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.guide_email, "field 'emailTextView'"), R.id.guide_email, "field 'emailTextView'", TextView.class);
    target.emailLayout = butterknife.internal.Utils.findRequiredView(source, R.id.guide_email_layout, "field 'emailLayout'");
    target.phoneTextView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.guide_phone, "field 'phoneTextView'"), R.id.guide_phone, "field 'phoneTextView'", TextView.class);
    target.phoneLayout = butterknife.internal.Utils.findRequiredView(source, R.id.guide_phone_layout, "field 'phoneLayout'");
    target.websiteTextView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.guide_website, "field 'websiteTextView'"), R.id.guide_website, "field 'websiteTextView'", TextView.class);
    target.websiteLayout = butterknife.internal.Utils.findRequiredView(source, R.id.guide_website_layout, "field 'websiteLayout'");
    target.locationTextView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.attendee_location, "field 'locationTextView'"), R.id.attendee_location, "field 'locationTextView'", TextView.class);
    target.locationLayout = butterknife.internal.Utils.findRequiredView(source, R.id.attendee_location_layout, "field 'locationLayout'");
    target.bioTextView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.attendee_bio, "field 'bioTextView'"), R.id.attendee_bio, "field 'bioTextView'", TextView.class);
    target.bioLayout = butterknife.internal.Utils.findRequiredView(source, R.id.attendee_bio_layout, "field 'bioLayout'");
    target.interestsView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.attendee_interests, "field 'interestsView'"), R.id.attendee_interests, "field 'interestsView'", FlowLayout.class);
    target.interestsLayout = butterknife.internal.Utils.findRequiredView(source, R.id.attendee_interests_layout, "field 'interestsLayout'");
    target.placeLayout = butterknife.internal.Utils.findRequiredView(source, R.id.place_layout, "field 'placeLayout'");
    target.placeTextView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.place, "field 'placeTextView'"), R.id.place, "field 'placeTextView'", TextView.class);
    target.placeIcon = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.rating_position_icon, "field 'placeIcon'"), R.id.rating_position_icon, "field 'placeIcon'", ImageView.class);
    target.scoreTextView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.attendee_score, "field 'scoreTextView'"), R.id.attendee_score, "field 'scoreTextView'", TextView.class);
    target.socialLayout = butterknife.internal.Utils.findRequiredView(source, R.id.guide_social_layout, "field 'socialLayout'");

    // Dimensions are read through the source view's context, so they follow that context's
    // configuration. getDimensionPixelSize rounds to whole pixels and gives at least one pixel for
    // any non-zero size.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.avatarSize = res.getDimensionPixelSize(R.dimen.icon_extra_large_size);
    target.smallMargin = res.getDimensionPixelSize(R.dimen.margin_small);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be nulled before the view fields are cleared
    // through the local.
    AttendeeInfoController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; avatarSize and smallMargin stay as plain ints.
    target.headerContainer = null;
    target.photoImageView = null;
    target.nameTextView = null;
    target.positionTextView = null;
    target.profileButtonPanel = null;
    target.messagesButton = null;
    target.emailTextView = null;
    target.emailLayout = null;
    target.phoneTextView = null;
    target.phoneLayout = null;
    target.websiteTextView = null;
    target.websiteLayout = null;
    target.locationTextView = null;
    target.locationLayout = null;
    target.bioTextView = null;
    target.bioLayout = null;
    target.interestsView = null;
    target.interestsLayout = null;
    target.placeLayout = null;
    target.placeTextView = null;
    target.placeIcon = null;
    target.scoreTextView = null;
    target.socialLayout = null;
  }
}
