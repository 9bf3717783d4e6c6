/*
 * Binds the speaker holder's name, position, company, photo and bookmark views by id, casting each
 * to its field's type. It also reads two dimensions in pixels from the source view's resources:
 * the avatar size and the horizontal padding. unbind releases the five view references and the
 * holder.
 */
package com.brivivel.android.app.adapters.features;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SpeakerListAdapter$SpeakerViewHolder_ViewBinding implements Unbinder {
  private SpeakerListAdapter.SpeakerViewHolder target;

  public SpeakerListAdapter$SpeakerViewHolder_ViewBinding(SpeakerListAdapter.SpeakerViewHolder target,
      View source) {
    this.target = target;

    target.nameView = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'nameView'"), R.id.name, "field 'nameView'", TextView.class);
    target.positionView = Utils.castView(Utils.findRequiredView(source, R.id.position, "field 'positionView'"), R.id.position, "field 'positionView'", TextView.class);
    target.companyView = Utils.castView(Utils.findRequiredView(source, R.id.company, "field 'companyView'"), R.id.company, "field 'companyView'", TextView.class);
    target.photoImageView = Utils.castView(Utils.findRequiredView(source, R.id.photo_image_view, "field 'photoImageView'"), R.id.photo_image_view, "field 'photoImageView'", RoundedImageView.class);
    target.bookmarksButton = Utils.castView(Utils.findRequiredView(source, R.id.bookmark_button, "field 'bookmarksButton'"), R.id.bookmark_button, "field 'bookmarksButton'", ImageView.class);
    // getDimensionPixelSize converts each dimension to whole pixels for the current display. The
    // avatar size and the padding are therefore ready to use as pixel values.
    Resources res = source.getContext().getResources();
    target.dAvatarSize = res.getDimensionPixelSize(R.dimen.icon_large_size);
    target.horizontalPadding = res.getDimensionPixelSize(R.dimen.profile_card_horizontal_padding);
  }

  @Override
  public void unbind() {
    SpeakerListAdapter.SpeakerViewHolder target = this.target;
    // target is read into a local and nulled before the fields are cleared. Once unbind returns,
    // this object keeps no link to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.positionView = null;
    target.companyView = null;
    target.photoImageView = null;
    target.bookmarksButton = null;
  }
}
