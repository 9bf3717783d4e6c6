/*
 * Shows the posts row when the emitted Boolean is true and removes it from the layout when it is
 * false, and in both cases installs a click listener that opens the sponsored posts.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.fragments.guide.SocialDetailsFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class SocialPostsVisibilityConsumer implements Consumer {

    public final SocialDetailsFragment fragment;

    public SocialPostsVisibilityConsumer(SocialDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        SocialDetailsFragment socialDetailsFragment = this.fragment;
        Boolean isVisible = (Boolean)obj;
        socialDetailsFragment.mPostsLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The listener is set even while the row is GONE; a GONE view receives no clicks.
        socialDetailsFragment.mPostsLayout.setOnClickListener(new SocialPostsClickListener(socialDetailsFragment));
    }
}
