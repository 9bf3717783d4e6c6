/*
 * Exposes an Appearance as header content, passing header type, headline, dates and location
 * straight through. Icon and banner URLs are compared with a URL read from the
 * builder_header_image_url string resource. A match is swapped for a bundled asset file, so that
 * default image is loaded from the app's assets rather than from the stored URL.
 */
package com.brivivel.android.app.widget.header;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.Appearance;

public class EventHeaderContentImpl extends AbstractHeaderContent {

    private static final String DEFAULT_ICON_ASSET_URL = "file:///android_asset/header_image.png";

    private final Appearance appearance;
    private final String defaultIconUrl;

    public EventHeaderContentImpl(Context context, Appearance appearance, AppearanceSettings.Colors colors) {
        super(context, colors);

        //@formatter:off
        this.appearance = appearance;
        // Read once at construction, so a later change to the resource configuration is not picked
        // up by this instance.
        this.defaultIconUrl = context.getString(R.string.builder_header_image_url);
        //@formatter:on
    }

    public Appearance getAppearance() {
        return appearance;
    }

    @Override
    public Appearance.HeaderType getHeaderType() {
        return appearance.header();
    }

    @Override
    public String getHeadline() {
        return appearance.headline();
    }

    @Override
    public String getDate() {
        return appearance.dates();
    }


    @Override
    public String getIconUrl() {
        // equals is called on the resource string, so a null iconCropUrl simply fails the
        // comparison and null is returned unchanged.
        return defaultIconUrl.equals(appearance.iconCropUrl()) ? DEFAULT_ICON_ASSET_URL :
                appearance.iconCropUrl();
    }

    @Override
    public String getImageUrl() {
        // The banner uses the same default-URL check and the same replacement asset as the icon.
        return defaultIconUrl.equals(appearance.bannerCropUrl()) ? DEFAULT_ICON_ASSET_URL :
                appearance.bannerCropUrl();
    }

    @Override
    public String getLocation() {
        return appearance.location();
    }

}
