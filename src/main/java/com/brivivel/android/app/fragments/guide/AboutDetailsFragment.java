/*
 * Shows one about section as a detail page. The stage component injects it, the layout supplies
 * the title view, and the title is read from the section in the fragment's navigation params, then
 * passed to Utils.setValueOrHide with that view.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.ui.navigation.params.AboutSectionParams;
import com.brivivel.android.app.utils.Utils;

public class AboutDetailsFragment extends BaseAboutSectionFragment {


    @BindView(R.id.title)
    public TextView mTitleView;

    @Override
    public void injectMembers(AppStageComponent stageComponent) {
        stageComponent.inject(this);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_about_details;
    }


    @Override
    public void applyTitle(String title) {
        Utils.setValueOrHide(title, mTitleView);
    }

    @Override
    public String getTitle(Context context) {
        // The params are cast to AboutSectionParams without a check, so opening this fragment with
        // any other params type throws ClassCastException. The title is the section's
        // featureName().
        return ((AboutSectionParams) getParams(this)).getAboutSection().featureName();
    }
}
