/*
 * Applies a new timeline title. It logs the title, stores it in the app stage's shared preferences
 * under "timeline_title", then asks the activity to set up the fragment's title.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class TimelineTitleConsumer implements Consumer<String> {
    public final TimeLineFragment fragment;

    public TimelineTitleConsumer(TimeLineFragment timeLineFragment) {
        this.fragment = timeLineFragment;
    }

    public void accept(String str) {
        BaseAppFragment baseAppFragment = this.fragment;
        Timber.d("Title %s", new Object[]{str});
        // The title is stored before setupTitle runs. apply updates the in-memory preferences at
        // once, so the new value can be read right away even though the disk write happens later.
        baseAppFragment.getBaseActivity().getAppStageComponent().getSharedPreferences().edit().putString("timeline_title", str).apply();
        baseAppFragment.getBaseActivity().setupTitle(baseAppFragment);
    }
}
