/*
 * Routes an about-section request to one of two fragment classes, chosen by the opening-as-feature
 * flag in its params, then shows the result through the context switcher. The dispatcher builds
 * whichever class is chosen from the same AboutSectionParams, so both fragments must accept that
 * type. The request's transition params and request code pass through unchanged.
 */
package app.navigation.params;

import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.guide.AboutDetailsFragment;
import com.brivivel.android.app.fragments.guide.AboutSectionCollapsingToolbarFragment;
import com.brivivel.android.app.ui.navigation.AndroidContextSwitcher;
import com.brivivel.android.app.ui.navigation.ContentDispatcher;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.AboutSectionParams;

public final class AboutSectionSwitcher implements ContentSwitcher<AboutSectionParams> {

    public final ContentDispatcher contentDispatcher;

    public AboutSectionSwitcher(ContentDispatcher contentDispatcher) {
        this.contentDispatcher = contentDispatcher;
    }

    @Override
    public void switchTo(SwitcherParams<AboutSectionParams> params, AndroidContextSwitcher contextSwitcher) {
        AboutSectionParams contentParams = params.getContentParams();
        Class<? extends ParametrizedFragment> fragmentClass;
        // A false flag picks the collapsing-toolbar screen and a true flag picks the details
        // screen; no other input affects the choice.
        if (!contentParams.getOpeningAsFeature()) {
            fragmentClass = AboutSectionCollapsingToolbarFragment.class;
        } else {
            fragmentClass = AboutDetailsFragment.class;
        }
        BaseFragment fragment = contentDispatcher.buildFragment(fragmentClass, contentParams, contextSwitcher);
        contextSwitcher.switchToFragment(fragment, params.getTransitionParams(), params.getRequestCode());
    }
}
