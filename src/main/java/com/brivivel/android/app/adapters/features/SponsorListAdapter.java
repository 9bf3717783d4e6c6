/*
 * Shows sponsors as rows with a company name, a processed level and a logo. The constructor
 * creates the holder's logo target, hides the bookmark button and sets equal side padding.
 * onBindData sets the text, sends the level through setValueOrHide, and uses Picasso to load the
 * logo URL from a SponsorLogoSupplier into the held target.
 */
package com.brivivel.android.app.adapters.features;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.features.sponsors.SponsorLogoSupplier;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.GuideCircleIconTarget;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.RequestCreator;

public class SponsorListAdapter extends AbstractFeaturesAdapter<Sponsor, SponsorListAdapter.SponsorViewHolder> {

    @Override
    public SponsorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SponsorViewHolder(inflater.inflate(R.layout.adapter_item_sponsor, parent, false));
    }

    public static class SponsorViewHolder extends AbstractItemViewHolder<Sponsor> {

        public static final int DEFAULT_FLAG = 0;

        @BindView(R.id.photo_image_view) public RoundedImageView photoImageView;
        @BindView(R.id.sponsor) public TextView sponsorTextView;
        @BindView(R.id.level) public TextView levelTextView;
        @BindView(R.id.bookmark_button) public ImageView bookmarksButton;
        @BindDimen(R.dimen.profile_card_horizontal_padding) public int horizontalPadding;

        // Held here, as Picasso holds targets weakly; loading into it again cancels its old load.
        private final GuideCircleIconTarget logoTarget;

        public SponsorViewHolder(View itemView) {
            super(itemView);
            // photoImageView must already be bound by the time super returns, because the target
            // wraps it here.
            logoTarget = new GuideCircleIconTarget(photoImageView);
            bookmarksButton.setVisibility(View.GONE);
            itemView.setPadding(horizontalPadding, itemView.getPaddingTop(),
                    horizontalPadding, itemView.getPaddingBottom());
        }

        @Override
        public void onBindData(Sponsor sponsor) {
            // The company text is set directly, even when it is empty, unlike the level. Binding
            // therefore never hides the name row.
            sponsorTextView.setText(sponsor.company());
            Utils.setValueOrHide(sponsor.processedLevel(), levelTextView);

            // The logo URL comes from a SponsorLogoSupplier built for this sponsor and goes
            // through Utils.nullSafe before Picasso loads it.
            String iconUrl = Utils.nullSafe(new SponsorLogoSupplier(sponsor));
            RequestCreator request = PicassoProvider.get().load(iconUrl);
            // Placeholder and error use the same organization drawable, so a slow load and a
            // failed load look the same.
            request.placeholder(R.drawable.placeholder_organization);
            request.error(R.drawable.placeholder_organization);
            request.into(logoTarget);
        }

    }

}
