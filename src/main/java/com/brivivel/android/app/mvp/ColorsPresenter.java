package com.brivivel.android.app.mvp;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;

/**
 * Presenter that hands the appearance colors to its view whenever they change.
 */
public interface ColorsPresenter extends Presenter<ColorsPresenter.View> {

    interface View {
        void setColors(AppearanceSettings.Colors colors);
    }
}
