/*
 * Click listener that triggers back handling on the activity hosting a fragment.
 */
package app.ui.helpers;

import android.view.View;

import com.brivivel.android.app.fragments.base.BaseAppFragment;

public final class FragmentBackClickListener implements View.OnClickListener {

    public final BaseAppFragment fragment;

    public FragmentBackClickListener(BaseAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The activity is looked up through the fragment on every click, not fixed at
        // construction, so it follows the fragment's current host.
        fragment.getBaseActivity().onBackPressed();
    }
}
