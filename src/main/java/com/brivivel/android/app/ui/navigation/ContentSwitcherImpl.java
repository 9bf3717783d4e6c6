/*
 * Binds one dispatcher to one Android context switcher, so every switch made through an instance
 * starts from the same activity or fragment. The two factories pick the context switcher from the
 * host type. All three switch methods funnel into ContentDispatcher.dispatch.
 */
package com.brivivel.android.app.ui.navigation;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

import app.navigation.params.ActivitySwitcher;
import app.navigation.params.FragmentSwitcher;
import app.ui.navigation.options.TransitionPresets;

/**
 * Hands every switch to the dispatcher together with the Android context it starts from; a switch
 * for a result started from a fragment delivers the result to that fragment.
 */
public final class ContentSwitcherImpl implements ContentSwitcher {
    private final ContentDispatcher contentDispatcher;
    private final AndroidContextSwitcher contextSwitcher;

    public ContentSwitcherImpl(ContentDispatcher contentDispatcher, AndroidContextSwitcher contextSwitcher) {
        this.contentDispatcher = contentDispatcher;
        this.contextSwitcher = contextSwitcher;
    }

    /**
     * For an activity host; switches go through an ActivitySwitcher wrapping it.
     */
    public static ContentSwitcherImpl fromActivity(ContentDispatcher contentDispatcher, BaseAppActivity activity) {
        return new ContentSwitcherImpl(contentDispatcher, new ActivitySwitcher(activity));
    }

    public static ContentSwitcherImpl fromFragment(ContentDispatcher contentDispatcher, BaseAppFragment fragment) {
        return new ContentSwitcherImpl(contentDispatcher, new FragmentSwitcher(fragment));
    }

    @Override
    public <P extends ContentParams> void switchContent(SwitcherParams<P> params) {
        contentDispatcher.dispatch(params, contextSwitcher);
    }

    @Override
    public <P extends ContentParams> void switchContent(ContentType<P> contentType, P contentParams) {
        // No transition or request code is given here, so SwitcherParams.create supplies whatever
        // it uses for them.
        switchContent(SwitcherParams.create(contentType, contentParams));
    }

    @Override
    public <P extends ContentParams> void switchContentForResult(ContentType<P> contentType, P contentParams, int requestCode) {
        // A transition is built from TransitionPresets on each call so the request code can travel
        // in the same SwitcherParams.
        switchContent(SwitcherParams.create(contentType, contentParams, TransitionPresets.create().build(), requestCode));
    }
}
