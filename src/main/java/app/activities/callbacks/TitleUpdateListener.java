/*
 * On every back stack change, reads the fragment now in content_frame and passes it to setupTitle,
 * so the guide title follows pushes and pops; the cast expects a BaseAppFragment or null there.
 */
package app.activities.callbacks;

import androidx.fragment.app.FragmentManager;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.confa5qt0s.R;

public final class TitleUpdateListener implements FragmentManager.OnBackStackChangedListener {

    public final GuideActivity activity;

    public TitleUpdateListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        activity.setupTitle((BaseAppFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame));
    }
}
