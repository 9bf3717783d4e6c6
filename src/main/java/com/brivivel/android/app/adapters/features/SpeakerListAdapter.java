/*
 * Shows speakers as rows with a full name, position, company and avatar. The holder hides its
 * bookmark button and applies the horizontal padding once in its constructor. onBindData builds
 * the name, passes each text through setValueOrHide and hands the avatar to AvatarLoader.
 */
package com.brivivel.android.app.adapters.features;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

public class SpeakerListAdapter extends AbstractFeaturesAdapter<Speaker, SpeakerListAdapter.SpeakerViewHolder> {

    @Override
    public SpeakerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SpeakerViewHolder(inflater.inflate(R.layout.adapter_item_speaker, parent, false));
    }

    public static class SpeakerViewHolder  extends AbstractItemViewHolder<Speaker> {

        @BindDimen(R.dimen.icon_large_size) public int dAvatarSize;
        @BindView(R.id.name) public TextView nameView;
        @BindView(R.id.position) public TextView positionView;
        @BindView(R.id.company) public TextView companyView;
        @BindView(R.id.photo_image_view) public RoundedImageView photoImageView;
        @BindView(R.id.bookmark_button) public ImageView bookmarksButton;
        @BindDimen(R.dimen.profile_card_horizontal_padding) public int horizontalPadding;

        public SpeakerViewHolder(View itemView) {
            super(itemView);
            // The button is hidden once here. onBindData never changes its visibility, so recycled
            // rows stay without it.
            bookmarksButton.setVisibility(View.GONE);
            itemView.setPadding(horizontalPadding, itemView.getPaddingTop(),
                    horizontalPadding, itemView.getPaddingBottom());
        }

        @Override
        public void onBindData(Speaker speaker) {

            // Trimming removes the joining space when one part is empty: a first name X with an
            // empty last name gives X, and two empty parts give an empty string. A null part is
            // formatted as the text null.
            String fullName = String.format("%s %s", speaker.firstName(), speaker.lastName()).trim();
            Utils.setValueOrHide(fullName, nameView);
            Utils.setValueOrHide(speaker.position(), positionView);
            Utils.setValueOrHide(speaker.company(), companyView);

            // The avatar request is built from this row's context and the speaker, and it is
            // resized to dAvatarSize pixels before it loads into the photo view.
            AvatarLoader.with(itemView.getContext())
                    .forItem(speaker)
                    .resize(dAvatarSize)
                    .into(photoImageView);
        }

    }

}
