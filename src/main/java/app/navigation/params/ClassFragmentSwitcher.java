/*
 * Builds a fragment of one fixed class, given at construction, from whatever content params a
 * request carries and shows it. Unlike the other switchers it picks no class per request.
 */
package app.navigation.params;

import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.ui.navigation.AndroidContextSwitcher;
import com.brivivel.android.app.ui.navigation.ContentDispatcher;
import com.brivivel.android.app.ui.navigation.SwitcherParams;

/**
 * Raw types let one instance take any content params type, but the dispatcher must be able to
 * build fragmentClass from the params it receives.
 */
public final class ClassFragmentSwitcher implements ContentSwitcher {
    public final ContentDispatcher contentDispatcher;
    public final Class fragmentClass;

    public ClassFragmentSwitcher(ContentDispatcher contentDispatcher, Class fragmentClass) {
        this.contentDispatcher = contentDispatcher;
        this.fragmentClass = fragmentClass;
    }

    @Override
    public void switchTo(SwitcherParams params, AndroidContextSwitcher contextSwitcher) {
        BaseFragment fragment = contentDispatcher.buildFragment(fragmentClass, params.getContentParams(), contextSwitcher);
        contextSwitcher.switchToFragment(fragment, params.getTransitionParams(), params.getRequestCode());
    }
}
