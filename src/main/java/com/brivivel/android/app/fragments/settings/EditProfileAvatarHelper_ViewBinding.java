/*
 * Binds an EditProfileAvatarHelper's avatar image, add-photo view and edit badge by id and routes
 * clicks on the avatar image to onAvatarClick; unbind clears the fields and the click listener.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditProfileAvatarHelper_ViewBinding implements Unbinder {
  private EditProfileAvatarHelper target;

  private View avatarImageClickView;

  public EditProfileAvatarHelper_ViewBinding(EditProfileAvatarHelper target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avatar_image_view, "field 'avatarImageView' and method 'onAvatarClick'");
    target.avatarImageView = Utils.castView(view, R.id.avatar_image_view, "field 'avatarImageView'", RoundedImageView.class);
    // The clicked view is kept separately so unbind can remove its listener after the target's
    // fields are nulled.
    avatarImageClickView = view;
    // A debouncing listener drops clicks that arrive too close together, so a quick double tap
    // opens the menu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAvatarClick();
      }
    });
    target.addPhotoView = Utils.findRequiredView(source, R.id.add_photo_view, "field 'addPhotoView'");
    target.editPhotoLayout = Utils.findRequiredView(source, R.id.edit_avatar_badge, "field 'editPhotoLayout'");
  }

  @Override
  public void unbind() {
    EditProfileAvatarHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImageView = null;
    target.addPhotoView = null;
    target.editPhotoLayout = null;

    avatarImageClickView.setOnClickListener(null);
    avatarImageClickView = null;
  }
}
