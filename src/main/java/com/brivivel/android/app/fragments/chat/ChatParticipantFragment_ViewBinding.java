/*
 * Binds ChatParticipantFragment's view fields to views in the inflated layout and unbinds them
 * again. The constructor looks up each view by id and fails if a view is missing, or if a cast
 * view has the wrong type. It wires the private message button to onPrivateMessagesClick through a
 * debouncing listener and reads the avatar size dimension. unbind nulls every bound view field and
 * clears the button's click listener, and it may run only once per binding.
 */
package com.brivivel.android.app.fragments.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.util.CommonHelpers;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChatParticipantFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what rejects a second unbind.
   */
  private ChatParticipantFragment target;

  /**
   * Keeps the message button so that unbind can remove the click listener set on it.
   */
  private View view7f0a091d;

  public ChatParticipantFragment_ViewBinding(final ChatParticipantFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that is stored without a cast.
    View view;
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.photoImageView = Utils.castView(Utils.findRequiredView(source, R.id.photo_image_view, "field 'photoImageView'"), R.id.photo_image_view, "field 'photoImageView'", ImageView.class);
    target.nameTextView = Utils.castView(Utils.findRequiredView(source, R.id.name_text_view, "field 'nameTextView'"), R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.positionTextView = Utils.castView(Utils.findRequiredView(source, R.id.attendee_position_company, "field 'positionTextView'"), R.id.attendee_position_company, "field 'positionTextView'", TextView.class);
    // The same view is stored in the fragment field and also given the click handler.
    view = Utils.findRequiredView(source, R.id.private_message_button, "field 'messageTextView' and method 'onPrivateMessagesClick'");
    target.messageTextView = view;
    view7f0a091d = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start two
    // conversation screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPrivateMessagesClick();
      }
    });
    target.emailTextView = Utils.castView(Utils.findRequiredView(source, R.id.guide_email, "field 'emailTextView'"), R.id.guide_email, "field 'emailTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guide_email_layout, "field 'emailLayout'");
    target.emailLayout = view;
    target.phoneTextView = Utils.castView(Utils.findRequiredView(source, R.id.guide_phone, "field 'phoneTextView'"), R.id.guide_phone, "field 'phoneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guide_phone_layout, "field 'phoneLayout'");
    target.phoneLayout = view;
    target.websiteTextView = Utils.castView(Utils.findRequiredView(source, R.id.guide_website, "field 'websiteTextView'"), R.id.guide_website, "field 'websiteTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guide_website_layout, "field 'websiteLayout'");
    target.websiteLayout = view;
    target.locationTextView = Utils.castView(Utils.findRequiredView(source, R.id.attendee_location, "field 'locationTextView'"), R.id.attendee_location, "field 'locationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attendee_location_layout, "field 'locationLayout'");
    target.locationLayout = view;
    target.bioTextView = Utils.castView(Utils.findRequiredView(source, R.id.attendee_bio, "field 'bioTextView'"), R.id.attendee_bio, "field 'bioTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attendee_bio_layout, "field 'bioLayout'");
    target.bioLayout = view;
    view = Utils.findRequiredView(source, R.id.guide_social_layout, "field 'socialLayout'");
    target.socialLayout = view;
    view = Utils.findRequiredView(source, R.id.attendee_interests_layout, "field 'interestsLayout'");
    target.interestsLayout = view;
    view = Utils.findRequiredView(source, R.id.progress, "field 'vProgressLayout'");
    target.vProgressLayout = view;
    // Resolved from the source view's context through a helper, not found by a view lookup.
    target.avatarSize = CommonHelpers.getContextDimensionPixelSize(source, R.dimen.icon_extra_large_size);
  }

  @Override
  public void unbind() {
    ChatParticipantFragment target = this.target;
    // A second call throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any repeat call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.photoImageView = null;
    target.nameTextView = null;
    target.positionTextView = null;
    target.messageTextView = null;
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
    target.socialLayout = null;
    target.interestsLayout = null;
    target.vProgressLayout = null;

    // Removing the listener drops the anonymous click handler, which holds a reference to the
    // fragment.
    view7f0a091d.setOnClickListener(null);
    view7f0a091d = null;
  }
}
