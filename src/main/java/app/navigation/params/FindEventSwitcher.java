/*
 * Opens the event lookup flow, choosing the screen from whether the params already name an event.
 * The dispatcher builds the chosen fragment from the same FindEventParams, and the context
 * switcher shows it with the request's transition params and request code.
 */
package app.navigation.params;

import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.event.EventPasswordFragment;
import com.brivivel.android.app.fragments.event.FindEventFragment;
import com.brivivel.android.app.ui.navigation.AndroidContextSwitcher;
import com.brivivel.android.app.ui.navigation.ContentDispatcher;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.FindEventParams;

public final class FindEventSwitcher implements ContentSwitcher<FindEventParams> {

    public final ContentDispatcher contentDispatcher;

    public FindEventSwitcher(ContentDispatcher contentDispatcher) {
        this.contentDispatcher = contentDispatcher;
    }

    @Override
    public void switchTo(SwitcherParams<FindEventParams> params, AndroidContextSwitcher contextSwitcher) {
        FindEventParams contentParams = params.getContentParams();
        Class<? extends ParametrizedFragment> fragmentClass;
        // A null event opens FindEventFragment; any non-null event opens EventPasswordFragment,
        // which receives the same params that carry that event.
        if (contentParams.getEvent() == null) {
            fragmentClass = FindEventFragment.class;
        } else {
            fragmentClass = EventPasswordFragment.class;
        }
        BaseFragment fragment = contentDispatcher.buildFragment(fragmentClass, contentParams, contextSwitcher);
        contextSwitcher.switchToFragment(fragment, params.getTransitionParams(), params.getRequestCode());
    }
}
