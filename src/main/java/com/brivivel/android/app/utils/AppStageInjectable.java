package com.brivivel.android.app.utils;

import com.brivivel.android.app.dagger.components.AppStageComponent;

/**
 * A screen whose members come from the dependency graph of its app stage (the app, or one event
 * of it); the host activity hands it that graph's component.
 */
public interface AppStageInjectable {
    void injectMembers(AppStageComponent component);
}
