package com.brivivel.android.app.dagger;

import com.brivivel.android.app.ui.navigation.ContentDispatcher;

/**
 * The flavor's stage bindings: how content parameters become screens.
 */
public class FlavorAppStageModule {

    public ContentDispatcher provideContentDispatcher() {
        return new ContentDispatcher();
    }
}
