/*
 * Pushes a fixed set of appearance colors into a feature view. The colors are captured at
 * construction and applied each time accept is handed a view.
 */
package app.events.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.events.FeaturePresenter;

public final class AppColorsConsumer implements Consumer {

    public final AppearanceSettings.Colors colors;

    @Override
    public void accept(Object view) {
        ((FeaturePresenter.View) view).setAppColors(colors);
    }

    public AppColorsConsumer(AppearanceSettings.Colors colors) {
        this.colors = colors;
    }
}
