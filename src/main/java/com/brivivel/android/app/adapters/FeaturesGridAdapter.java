/*
 * Shows features as grid cells, each with a tinted icon chosen by FeaturesUtils and the feature
 * name.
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

public class FeaturesGridAdapter extends ImmutableListCustomViewAdapter<Feature, FeaturesGridAdapter.FeatureViewHolder> {
    public FeaturesGridAdapter(Context context) {
        super(context, R.layout.adapter_item_feature_grid, FeatureViewHolder.class);
    }

    @Override
    public void bindView(FeatureViewHolder holder, Feature item, int position, View convertView, ViewGroup parent) {
        // The tint is the same fixed color for every cell and is applied on each bind, before the
        // feature's icon resource is set.
        Utils.setImageViewOverrideColor(holder.iconImageView, getContext().getResources().getColor(R.color.rhino));
        holder.iconImageView.setImageResource(FeaturesUtils.getIconResource(getContext(), item));
        holder.nameTextView.setText(item.name());
    }

    /**
     * Filled by FeaturesGridAdapter$FeatureViewHolder_ViewBinding from these annotations.
     */
    public static class FeatureViewHolder {
        @BindView(R.id.icon_image_view) public ImageView iconImageView;
        @BindView(R.id.name_text_view) public TextView nameTextView;
    }
}
