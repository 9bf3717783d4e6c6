/*
 * Shows a list of features as rows, each with a tinted icon and a name. The base adapter is given
 * the row layout and the holder class, and bindView fills one holder per feature.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ImmutableListCustomViewAdapter;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.utils.FeaturesUtils;
import com.brivivel.android.app.utils.Utils;

public class FeaturesGuideListAdapter
        extends ImmutableListCustomViewAdapter<Feature, FeaturesGuideListAdapter.FeatureViewHolder> {

    public FeaturesGuideListAdapter(Context ctx) {
        super(ctx, R.layout.adapter_item_feature_guide_list, FeatureViewHolder.class);
    }

    @Override
    public void bindView(FeatureViewHolder holder, Feature feature,
                         int pos, View subview, ViewGroup parent) {
        // The tint is applied before the icon resource is set, and every row gets the same color.
        Utils.setImageViewOverrideColor(holder.iconImageView, getContext().getResources()
                .getColor(R.color.rhino));
        holder.iconImageView.setImageResource(FeaturesUtils.getIconResource(getContext(), feature));
        holder.nameTextView.setText(feature.name());
    }

    /**
     * Plain holder whose two fields are filled by id through the matching view binding class.
     */
    public static class FeatureViewHolder {
        @BindView(R.id.icon_image_view)
        public ImageView iconImageView;

        @BindView(R.id.name_text_view)
        public TextView nameTextView;
    }
}
