/*
 * Closes search once the search stream completes. Inside the guide activity it returns to the
 * start fragment; in any other activity it finishes that activity. The notification it receives is
 * never inspected.
 */
package app.navigation.events;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.functions.Consumer;

public final class SearchCompletionConsumer implements Consumer {
    public final SearchFragment fragment;

    public SearchCompletionConsumer(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void accept(Object obj) {
        SearchFragment searchFragment = this.fragment;
        RxNotification rxNotification = (RxNotification) obj;
        // The activity type decides how search exits: the guide activity keeps running and only
        // changes its fragment.
        if (searchFragment.getBaseActivity() instanceof GuideActivity) {
            ((GuideActivity) searchFragment.getBaseActivity()).switchToStartFragment();
        } else {
            searchFragment.getBaseActivity().finish();
        }
    }
}
