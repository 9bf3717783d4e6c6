package com.brivivel.android.app.widget.header;

import android.graphics.drawable.Drawable;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.Appearance;

/**
 * The content of a header that has none yet: a text header with no texts or images, in the
 * empty appearance colors.
 */
public class EmptyHeaderContentImpl implements HeaderContent {

    @Override
    public Appearance.HeaderType getHeaderType() {
        return Appearance.HeaderType.text;
    }

    @Override
    public String getHeadline() {
        return null;
    }

    @Override
    public String getDate() {
        return null;
    }

    @Override
    public String getLocation() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public Drawable getDateIcon() {
        return null;
    }

    @Override
    public Drawable getLocationIcon() {
        return null;
    }

    /** The banner's usual 8:3 shape. */
    @Override
    public int getImageHeightRatio() {
        return 3;
    }

    @Override
    public int getImageWidthRatio() {
        return 8;
    }

    @Override
    public AppearanceSettings.Colors getColors() {
        return AppearanceSettings.Colors.empty();
    }
}
