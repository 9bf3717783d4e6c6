/*
 * Draws a feature row in the navigation menu: an icon, the name, and a mark after the name for a
 * channels feature with unread messages. The selected flag is stored in a field. updateViewState
 * turns it into the row's checked state and its colors and typeface. Both setSelected and
 * onBindData call updateViewState, so the row looks right whichever of the two runs last.
 */
package com.brivivel.android.app.adapters.navigation;

import com.brivivel.android.app.R;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.ChannelsFeature;
import com.brivivel.android.app.utils.FeaturesUtils;
import com.brivivel.android.app.utils.Utils;

public class FeatureViewHolder extends AbstractNavigationViewHolder<Feature> {

    @BindView(R.id.icon_image_view) public ImageView iconImageView;
    @BindView(R.id.name_text_view) public TextView nameTextView;

    /**
     * Color fields are public ints because the generated binding fills them in from color
     * resources.
     */
    @BindColor(R.color.darth_vader) public int textColorNormal;
    @BindColor(R.color.steel) public int imageColorNormal;
    @BindColor(R.color.ocean_blue) public int colorSelected;

    @BindDrawable(R.drawable.ic_notification_mark) public Drawable notificationMarkDrawable;

    /**
     * Built once per holder and reused on every selected bind.
     */
    private final Typeface sansSerifMediumTypeFace = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    private boolean selected;

    public FeatureViewHolder(View itemView) {
        super(itemView);
    }

    private boolean isNotificationsMarkVisible(Feature item) {
        // Only a ChannelsFeature can show the unread mark. Every other feature type never shows
        // it.
        return item instanceof ChannelsFeature && ((ChannelsFeature)item).getHasUnreadMessages();
    }

    /**
     * The cast requires the row layout's root view to implement Checkable, and it throws
     * otherwise. A selected row uses the selected color for both icon and text, plus the medium
     * typeface. An unselected row uses separate normal colors for icon and text.
     */
    private void updateViewState() {
        ((Checkable) itemView).setChecked(selected);

        if (selected) {
            Utils.setImageViewOverrideColor(iconImageView, colorSelected);
            nameTextView.setTextColor(colorSelected);
            nameTextView.setTypeface(sansSerifMediumTypeFace);
        } else {
            Utils.setImageViewOverrideColor(iconImageView, imageColorNormal);
            nameTextView.setTextColor(textColorNormal);
            // A null typeface with NORMAL style resets to the default family, undoing the medium
            // typeface from a selected bind.
            nameTextView.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
        updateViewState();
    }

    @Override
    public void onBindData(Feature item) {
        final Context context = itemView.getContext();

        iconImageView.setImageResource(FeaturesUtils.getIconResource(context, item));
        nameTextView.setText(item.name());
        if (isNotificationsMarkVisible(item)) {
            // The relative "end" slot puts the mark after the text: on the right in left-to-right
            // layouts, on the left in right-to-left ones.
            nameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, notificationMarkDrawable, null);
        } else {
            // Clearing the drawables is needed for recycled holders that last showed a channels
            // feature with unread messages.
            nameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        // This reapplies whatever selected value the last setSelected left. For a recycled holder
        // that value may belong to the item it showed before.
        updateViewState();
    }
}
