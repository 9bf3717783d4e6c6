/*
 * Applies theme colors to the timeline's new-items button: the text and start icon take the
 * foreground color, and the background drawable takes the background color.
 */
package app.ui.callbacks;

import android.graphics.drawable.Drawable;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.utils.Utils;

import androidx.core.graphics.drawable.DrawableCompat;

import io.reactivex.rxjava3.functions.Consumer;

public final class NewItemsColorizer implements Consumer<AppearanceSettings.Colors> {

    public final TimeLineFragment timeLineFragment;

    public NewItemsColorizer(TimeLineFragment timeLineFragment) {
        this.timeLineFragment = timeLineFragment;
    }

    @Override
    public final void accept(AppearanceSettings.Colors colors) {
        TimeLineFragment timeLineFragment = this.timeLineFragment;
        timeLineFragment.mNewItemsButton.setTextColor(colors.foreground());
        // Wrapped drawables are written back to the fragment fields, so the tinted versions are
        // reused, and the compound drawable call below reads the updated icon field.
        Drawable icon = DrawableCompat.wrap(timeLineFragment.newItemsIcon);
        timeLineFragment.newItemsIcon = icon;
        icon.setTint(colors.foreground());
        timeLineFragment.mNewItemsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(timeLineFragment.newItemsIcon, null, null, null);
        Drawable background = DrawableCompat.wrap(timeLineFragment.newItemsBg);
        timeLineFragment.newItemsBg = background;
        background.setTint(colors.background());
        // The tinted background is applied through the utility helper rather than by setting the
        // background directly.
        Utils.setBackgroundSavePadding(timeLineFragment.mNewItemsButton, timeLineFragment.newItemsBg);
    }
}
