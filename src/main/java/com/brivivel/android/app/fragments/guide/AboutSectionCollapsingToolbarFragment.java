/*
 * Shows an about section under its own collapsing toolbar in place of the system one. The layout
 * provides the app bar, the collapsing layout and the toolbar, and applyTitle writes the section
 * title into the collapsing layout. Once the view exists, the injected colors cursor is turned
 * into an observable, its updates go to AboutSectionToolbarConsumer, and the subscription ends
 * when the view is destroyed.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.guide.handlers.AboutSectionToolbarConsumer;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.CustomMultilineCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Inject;

public class AboutSectionCollapsingToolbarFragment extends BaseAboutSectionFragment {

    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.title)
    public CustomMultilineCollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Inject
    public Cursor<AppearanceSettings.Colors> colorsCursor;

    @Override
    public void injectMembers(AppStageComponent stageComponent) {
        stageComponent.inject(this);
    }

    @Override
    public boolean hideSystemToolbar() {
        // This always returns true, so the base hides its toolbar while this layout supplies its
        // own.
        return true;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_about_section_collapsing_toolbar;
    }

    @Override
    public void applyTitle(String title) {
        // The title goes to the collapsing layout, not to the toolbar, so the layout controls how
        // it moves when the bar collapses.
        collapsingToolbarLayout.setTitle(title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscription starts only after super.onViewCreated, when the views are bound.
        // Handing it to unsubscribeOnDestroyView stops color updates once the view is torn down.
        unsubscribeOnDestroyView(RxUtils.asObservable(colorsCursor)
            .subscribe(new AboutSectionToolbarConsumer(this)));
    }

}
