/*
 * Callback that applies one captured colour set to a colours view by calling setColors;
 * ColorsPresenterConsumer creates one per emission.
 */
package app.mvp.colors;

import androidx.core.util.Consumer;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.ColorsPresenter;

public final class ColorsViewUpdater implements Consumer {
    public final AppearanceSettings.Colors colors;

    public ColorsViewUpdater(AppearanceSettings.Colors colors) {
        this.colors = colors;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        ((ColorsPresenter.View) obj).setColors(this.colors);
    }
}
