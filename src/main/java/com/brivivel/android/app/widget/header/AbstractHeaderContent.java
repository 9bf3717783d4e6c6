/*
 * Supplies the shared part of header content: a default 3:8 image ratio, a derived color pair, and
 * date and location icons tinted with that pair's foreground. The constructor does not keep the
 * caller's colors. It builds a new pair whose background is a darker shade of the given background
 * and whose foreground is white passed through ColorUtils.alpha with 180. Subclasses supply the
 * texts, URLs and header type.
 */
package com.brivivel.android.app.widget.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.utils.ColorUtils;
import com.brivivel.android.app.utils.Utils;

public abstract class AbstractHeaderContent implements HeaderContent {

    private final Context context;
    private final AppearanceSettings.Colors colors;

    public AbstractHeaderContent(final Context context, AppearanceSettings.Colors colors) {
        super();

        this.colors = AppearanceSettings.Colors.create(
                ColorUtils.darkerColor(colors.background()),
                ColorUtils.alpha(Color.WHITE, 180)
        );
        this.context = context.getApplicationContext();
    }

    @Override
    public int getImageHeightRatio() {
        // Height to width is 3:8, so HeaderView turns a measured width of 800 px into a 300 px
        // image height.
        return 3;
    }

    @Override
    public int getImageWidthRatio() {
        return 8;
    }

    @Override
    public AppearanceSettings.Colors getColors() {
        return colors;
    }

    @Override
    public Drawable getDateIcon() {
        return Utils.tintedDrawable(context, R.drawable.ic_calendar, colors.foreground());
    }

    @Override
    public Drawable getLocationIcon() {
        return Utils.tintedDrawable(context, R.drawable.ic_location, colors.foreground());
    }
}
