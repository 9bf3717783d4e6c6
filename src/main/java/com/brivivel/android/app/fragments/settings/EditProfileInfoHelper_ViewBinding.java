/*
 * Wires EditProfileInfoHelper's view fields to views found by id under a root view, and clears
 * them again on unbind. Most views are looked up as required, so a missing id makes construction
 * fail with a message that names the field. The two interest views use plain findViewById and may
 * end up null, which is the case setupTags guards against. The margin_small dimension is resolved
 * once into a pixel value. unbind may be called only once, and after it the helper must not touch
 * its views.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;
import android.widget.TextView;

import app.util.CommonHelpers;


import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.FloatLabelEditText;

import org.apmem.tools.layouts.FlowLayout;

public class EditProfileInfoHelper_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the null check in unbind depends on
   * this.
   */
  private EditProfileInfoHelper target;

  public EditProfileInfoHelper_ViewBinding(EditProfileInfoHelper target, View view) {
    this.target = target;

    // castView checks the found view against the field's type, and its error names both the field
    // and the id.
    target.firstNameEditText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.firstname_edit_text, "field 'firstNameEditText'"), R.id.firstname_edit_text, "field 'firstNameEditText'", FloatLabelEditText.class);
    target.lastNameEditText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.lastname_edit_text, "field 'lastNameEditText'"), R.id.lastname_edit_text, "field 'lastNameEditText'", FloatLabelEditText.class);
    target.companyEditText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.company_edit_text, "field 'companyEditText'"), R.id.company_edit_text, "field 'companyEditText'", FloatLabelEditText.class);
    target.positionEditText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.position_edit_text, "field 'positionEditText'"), R.id.position_edit_text, "field 'positionEditText'", FloatLabelEditText.class);
    target.contactInfoTextView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.contact_info_text_view, "field 'contactInfoTextView'"), R.id.contact_info_text_view, "field 'contactInfoTextView'", TextView.class);
    target.phoneEditText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.phone_edit_text, "field 'phoneEditText'"), R.id.phone_edit_text, "field 'phoneEditText'", FloatLabelEditText.class);
    target.emailEditText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.email_edit_text, "field 'emailEditText'"), R.id.email_edit_text, "field 'emailEditText'", FloatLabelEditText.class);
    target.websiteEditText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.website_edit_text, "field 'websiteEditText'"), R.id.website_edit_text, "field 'websiteEditText'", FloatLabelEditText.class);
    target.locationEditText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.location_edit_text, "field 'locationEditText'"), R.id.location_edit_text, "field 'locationEditText'", FloatLabelEditText.class);
    target.bioEditText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.bio_edit_text, "field 'bioEditText'"), R.id.bio_edit_text, "field 'bioEditText'", FloatLabelEditText.class);
    target.bioLimitTextView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.bio_limit_text_view, "field 'bioLimitTextView'"), R.id.bio_limit_text_view, "field 'bioLimitTextView'", TextView.class);
    // Optional lookup with no cast, which yields null when the layout lacks this id.
    target.interestsLayout = view.findViewById(R.id.interests_layout);
    // Also optional: findViewById may return null here, and the cast still checks the type when a
    // view is found.
    target.interestsTagsLayout = butterknife.internal.Utils.castView(view.findViewById(R.id.interests_tags_layout), R.id.interests_tags_layout, "field 'interestsTagsLayout'", FlowLayout.class);
    // smallMargin is a primitive, and unbind does not reset it.
    target.smallMargin = CommonHelpers.getContextDimensionPixelSize(view, R.dimen.margin_small);
  }

  @Override
  public void unbind() {
    EditProfileInfoHelper target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the helper from holding the view hierarchy after unbinding.
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.companyEditText = null;
    target.positionEditText = null;
    target.contactInfoTextView = null;
    target.phoneEditText = null;
    target.emailEditText = null;
    target.websiteEditText = null;
    target.locationEditText = null;
    target.bioEditText = null;
    target.bioLimitTextView = null;
    target.interestsLayout = null;
    target.interestsTagsLayout = null;
  }
}
