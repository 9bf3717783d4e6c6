/*
 * Applies each emitted appearance color set to the feature fragment's toolbar, using the text
 * color for the title and the background color for the bar, replacing any colors set before.
 */
package app.fragments.handlers;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class ToolbarColorsConsumer implements Consumer<AppearanceSettings.Colors> {
    public final AbstractFeatureFragment fragment;

    public ToolbarColorsConsumer(AbstractFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(AppearanceSettings.Colors colors) {
        fragment.toolbar.setTitleTextColor(colors.text());
        fragment.toolbar.setBackgroundColor(colors.background());
    }
}
