/*
 * Shows exhibitors as rows that hold a company name, a booth and a logo loaded by Picasso. Each
 * holder hides its bookmark button and sets equal left and right padding from a dimension once,
 * when it is created. Binding then only fills the text and starts the logo load into a target
 * owned by the holder.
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
import com.brivivel.android.app.adapters.guide.GuideCircleIconTarget;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.RequestCreator;

public class ExhibitorListAdapter extends AbstractFeaturesAdapter<Exhibitor, ExhibitorListAdapter.ExhibitorViewHolder> {

    @Override
    public ExhibitorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ExhibitorViewHolder(inflater.inflate(R.layout.adapter_item_exhibitor, parent, false));
    }

    public static class ExhibitorViewHolder extends AbstractItemViewHolder<Exhibitor> {

        @BindView(R.id.photo_image_view) public RoundedImageView photoImageView;
        @BindView(R.id.name) public TextView nameView;
        @BindView(R.id.booth) public TextView boothView;
        @BindView(R.id.bookmark_button) public ImageView bookmarkButton;
        @BindDimen(R.dimen.profile_card_horizontal_padding) public int horizontalPadding;
        // Held here, as Picasso holds targets weakly; loading into it again cancels its old load.
        private final GuideCircleIconTarget logoTarget;

        public ExhibitorViewHolder(View itemView) {
            super(itemView);
            // The views and the padding must already be set by the time super returns, because
            // this line and the next ones read them.
            logoTarget = new GuideCircleIconTarget(photoImageView);
            // The bookmark button is hidden once per holder, and onBindData never shows it again.
            bookmarkButton.setVisibility(View.GONE);
            // Only left and right padding change; top and bottom keep the values the layout gave
            // them.
            itemView.setPadding(horizontalPadding, itemView.getPaddingTop(),
                    horizontalPadding, itemView.getPaddingBottom());
        }

        @Override
        public void onBindData(Exhibitor exhibitor) {
            Utils.setValueOrHide(exhibitor.company(), nameView);
            Utils.setValueOrHide(exhibitor.booth(), boothView);

            String iconUrl = exhibitor.getIconUrl();
            RequestCreator resize = PicassoProvider.get().load(iconUrl);
            // The same organization drawable is used while the logo loads and after a failed load.
            resize.placeholder(R.drawable.placeholder_organization);
            resize.error(R.drawable.placeholder_organization);
            resize.into(logoTarget);
        }

    }

}
