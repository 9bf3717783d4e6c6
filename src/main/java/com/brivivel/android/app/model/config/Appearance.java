package com.brivivel.android.app.model.config;

import app.ui.config.AppearanceBannerSupplier;
import app.ui.config.AppearanceIconSupplier;

import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class Appearance {

    /**
     * The type of header.
     */
    public enum HeaderType {
        text,
        banner,
        /**
         * The JSON names contain hyphens, which Java identifiers cannot, so these constants map to
         * "icon-color" and "icon-icon". Renaming a constant does not change its JSON value.
         */
        @JsonProperty("icon-color") icon_color,
        @JsonProperty("icon-icon") icon_icon
    }

    /**
     * The type of representation used to display an app.
     */
    public enum HomeType {
        tile,
        list
    }

    /**
     * @return A cropped url of the banner image, or null if no image is available.
     */
    public String bannerCropUrl() {
        // null is passed as the fallback value, so callers must handle a null url.
        return Utils.nullSafe(new AppearanceBannerSupplier(this), null);
    }

    /**
     * @return A cropped url of the icon image, or null if no image is available.
     */
    public String iconCropUrl() {
        // null is passed as the fallback value here as well, so the result may be null.
        return Utils.nullSafe(new AppearanceIconSupplier(this), null);
    }

    /**
     * @return The palette name.
     */
    public abstract String color();

    /**
     * @return A plain text string representing a color code for the font.
     */
    public abstract String customFG();

    /**
     * @return A plain text string representing a color code for the background.
     */
    public abstract String customBG();

    /**
     * @return A plain text string.
     */
    public abstract String label();

    /**
     * @return A plain text string representing date range of the event.
     */
    public abstract String dates();

    /**
     * @return A plain text string.
     */
    public abstract String headline();

    /**
     * @return A plain text string.
     */
    public abstract String subtitle();

    /**
     * @return A plain text string representing an event's location.
     */
    public abstract String location();

    /**
     * @return An image representing the icon, or null if no image is available.
     */
    public abstract Image icon();

    /**
     * @return An image representing the banner image, or null if no image is available.
     */
    public abstract Image banner();

    /**
     * The type of representation used to display an app.
     *
     * @return A HomeType enum to determine whether an app's home is tile, or list.
     */
    public abstract HomeType homeType();

    /**
     * Never null on Appearance values built by the concrete class, whose constructor rejects a
     * null header.
     */
    public abstract HeaderType header();

    public abstract boolean framed();

    /**
     * Jackson module for this model.
     *
     * @return A new JacksonModule.
     */
    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new AutoValue_Appearance.JacksonModule();
    }
}
