/*
 * Concrete drawer activity that injects its fields by passing itself to the app-stage component.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.dagger.components.AppStageComponent;

public class DetailsActivity extends BuilderAppNavigationDrawerActivity {

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
