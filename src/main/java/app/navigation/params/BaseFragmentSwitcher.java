/*
 * Shows a fragment named only by its class name string, with an argument bundle prepared in
 * advance. The context switcher instantiates it through the activity's fragment factory, and the
 * request's transition params and request code are passed on unchanged.
 */
package app.navigation.params;

import android.os.Bundle;

import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.ui.navigation.AndroidContextSwitcher;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;

public final class BaseFragmentSwitcher implements ContentSwitcher<BaseFragmentParams> {

    /**
     * The switcher holds no state, so this one shared instance can serve every request.
     */
    public static final BaseFragmentSwitcher INSTANCE = new BaseFragmentSwitcher();

    @Override
    public void switchTo(SwitcherParams<BaseFragmentParams> params, AndroidContextSwitcher contextSwitcher) {
        BaseFragmentParams fragmentParams = params.getContentParams();

        String className = fragmentParams.getFragmentClassName();
        Bundle args = fragmentParams.getFragmentArgs();

        BaseFragment fragment = contextSwitcher.createFragment(className, args);
        contextSwitcher.switchToFragment(fragment, params.getTransitionParams(), params.getRequestCode());
    }
}
