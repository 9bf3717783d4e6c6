/*
 * Reuses the Appearance-backed header for a container: the appearance subtitle fills the date
 * slot, the location is empty and both icons are removed. The two-argument constructor builds its
 * colors by running the appearance's custom background and foreground strings through
 * Color.parseColor. That call throws IllegalArgumentException on a string it cannot parse. The
 * superclass then derives its own color pair from that background.
 */
package com.brivivel.android.app.widget.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.Appearance;

public class EventContainerHeaderContentImpl extends EventHeaderContentImpl {

    public EventContainerHeaderContentImpl(Context context, Appearance appearance) {
        this(context, appearance, AppearanceSettings.Colors.create(
                Color.parseColor(appearance.customBG()),
                Color.parseColor(appearance.customFG())
                )
        );
    }

    public EventContainerHeaderContentImpl(Context context, Appearance appearance, AppearanceSettings.Colors colors) {
        super(context, appearance, colors);
    }

    @Override
    public String getDate() {
        return getAppearance().subtitle();
    }

    @Override
    public String getLocation() {
        return "";
    }

    @Override
    public Drawable getLocationIcon() {
        // Returning null leaves the date and location rows without a leading drawable when
        // HeaderView sets their compound drawables.
        return null;
    }

    @Override
    public Drawable getDateIcon() {
        return null;
    }
}
