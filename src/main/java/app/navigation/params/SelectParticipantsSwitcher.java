/*
 * Opens participant selection, choosing between picking participants from scratch and adding them
 * to an existing conversation. The dispatcher builds the chosen fragment from the same
 * SelectParticipantsParams, and the context switcher shows it with the request's transition params
 * and request code.
 */
package app.navigation.params;

import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.chat.AddParticipantsFragment;
import com.brivivel.android.app.fragments.chat.SelectParticipantsFragment;
import com.brivivel.android.app.ui.navigation.AndroidContextSwitcher;
import com.brivivel.android.app.ui.navigation.ContentDispatcher;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.SelectParticipantsParams;

public final class SelectParticipantsSwitcher implements ContentSwitcher<SelectParticipantsParams> {

    public final ContentDispatcher contentDispatcher;

    public SelectParticipantsSwitcher(ContentDispatcher contentDispatcher) {
        this.contentDispatcher = contentDispatcher;
    }

    @Override
    public void switchTo(SwitcherParams<SelectParticipantsParams> params, AndroidContextSwitcher contextSwitcher) {
        SelectParticipantsParams contentParams = params.getContentParams();
        Class<? extends ParametrizedFragment> fragmentClass;

        // A null conversation id opens SelectParticipantsFragment. Any non-null id opens
        // AddParticipantsFragment, which gets the same params and therefore that id.
        if (contentParams.getConversationId() == null) {
            fragmentClass = SelectParticipantsFragment.class;
        } else {
            fragmentClass = AddParticipantsFragment.class;
        }
        BaseFragment fragment = contentDispatcher.buildFragment(fragmentClass, contentParams, contextSwitcher);
        contextSwitcher.switchToFragment(fragment, params.getTransitionParams(), params.getRequestCode());
    }
}
