package com.brivivel.android.app.widget.header;

import android.graphics.drawable.Drawable;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.Appearance;

/**
 * What a header view shows: the header style, texts, image and icon, with the image's aspect
 * ratio and the colors.
 */
public interface HeaderContent {

    Appearance.HeaderType getHeaderType();

    String getHeadline();

    String getDate();

    String getLocation();

    String getImageUrl();

    String getIconUrl();

    Drawable getDateIcon();

    Drawable getLocationIcon();

    int getImageHeightRatio();

    int getImageWidthRatio();

    AppearanceSettings.Colors getColors();
}
