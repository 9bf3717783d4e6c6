/*
 * Binds the fifteen views this fragment declares, after the base class binding has bound its own.
 * Views used as a subtype are checked and cast; the others are stored as plain View. unbind nulls
 * the same fifteen fields and then lets the base class clear its own.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.image.RoundedForegroundImageView;

import butterknife.internal.Utils;

public class SocialDetailsFragment_ViewBinding extends BaseDetailsFragment_ViewBinding {
  /**
   * Null after unbind; that null marks the bindings as cleared.
   */
  private SocialDetailsFragment target;

  /**
   * super runs first so the base class views are bound before this class's own.
   */
  public SocialDetailsFragment_ViewBinding(SocialDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not a RoundedForegroundImageView.
    target.mImageView = Utils.castView(Utils.findRequiredView(source, R.id.guide_image_view, "field 'mImageView'"), R.id.guide_image_view, "field 'mImageView'", RoundedForegroundImageView.class);
    target.mWebsiteView = Utils.castView(Utils.findRequiredView(source, R.id.guide_website, "field 'mWebsiteView'"), R.id.guide_website, "field 'mWebsiteView'", TextView.class);
    target.mEmailView = Utils.castView(Utils.findRequiredView(source, R.id.guide_email, "field 'mEmailView'"), R.id.guide_email, "field 'mEmailView'", TextView.class);
    target.mPhoneView = Utils.castView(Utils.findRequiredView(source, R.id.guide_phone, "field 'mPhoneView'"), R.id.guide_phone, "field 'mPhoneView'", TextView.class);
    // Layouts and social buttons are used only for visibility and clicks, so they are stored
    // without a cast.
    target.mWebsiteLayout = Utils.findRequiredView(source, R.id.guide_website_layout, "field 'mWebsiteLayout'");
    target.mEmailLayout = Utils.findRequiredView(source, R.id.guide_email_layout, "field 'mEmailLayout'");
    target.mPhoneLayout = Utils.findRequiredView(source, R.id.guide_phone_layout, "field 'mPhoneLayout'");
    target.mLinkedinView = Utils.findRequiredView(source, R.id.attendee_linkedin, "field 'mLinkedinView'");
    target.mFacebookView = Utils.findRequiredView(source, R.id.attendee_facebook, "field 'mFacebookView'");
    target.mTwitterView = Utils.findRequiredView(source, R.id.attendee_twitter, "field 'mTwitterView'");
    target.instagramView = Utils.findRequiredView(source, R.id.attendee_instagram, "field 'instagramView'");
    target.mSocialLayout = Utils.findRequiredView(source, R.id.guide_social_layout, "field 'mSocialLayout'");
    target.mPostsLayout = Utils.findRequiredView(source, R.id.attached_items_bar, "field 'mPostsLayout'");
    target.vPostsTitle = Utils.castView(Utils.findRequiredView(source, R.id.attached_items_title, "field 'vPostsTitle'"), R.id.attached_items_title, "field 'vPostsTitle'", TextView.class);
    target.vPostsIcon = Utils.castView(Utils.findRequiredView(source, R.id.attached_items_icon, "field 'vPostsIcon'"), R.id.attached_items_icon, "field 'vPostsIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SocialDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind fail with
    // IllegalStateException instead of running again.
    this.target = null;

    target.mImageView = null;
    target.mWebsiteView = null;
    target.mEmailView = null;
    target.mPhoneView = null;
    target.mWebsiteLayout = null;
    target.mEmailLayout = null;
    target.mPhoneLayout = null;
    target.mLinkedinView = null;
    target.mFacebookView = null;
    target.mTwitterView = null;
    target.instagramView = null;
    target.mSocialLayout = null;
    target.mPostsLayout = null;
    target.vPostsTitle = null;
    target.vPostsIcon = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
