/*
 * Consumer of post details that closes the post details fragment once the loaded post is marked
 * hidden.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.timeline.TimelineDetails;

import io.reactivex.rxjava3.functions.Consumer;

public final class HiddenPostCloser implements Consumer<TimelineDetails> {
    public final PostDetailsFragment fragment;

    public HiddenPostCloser(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(TimelineDetails details) {
        BaseFragment baseFragment = fragment;
        Hidden hidden = details.hidden;
        // A null Hidden counts as visible, so the fragment stays open. closeFragment runs only
        // when hidden is present and status() is true.
        if (hidden != null && hidden.status()) {
            baseFragment.closeFragment();
        }
    }
}
