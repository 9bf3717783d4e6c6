/*
 * A GuideActivity that injects itself through the app stage component, hides its navigation view
 * once creation finishes, and always allows exit.
 */
package com.brivivel.android.app.activities;

import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.dagger.components.AppStageComponent;

public class DetailsGuideActivity extends GuideActivity {

    @Override
    public void injectMembers(AppStageComponent appStage) {
        appStage.inject(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after super.onPostCreate, so the base setup has already run when the view is
        // hidden.
        navigationView.setVisibility(View.GONE);
    }

    @Override
    public boolean canExit() {
        return true;
    }
}
