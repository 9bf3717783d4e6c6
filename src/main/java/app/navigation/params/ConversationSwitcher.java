/*
 * Opens a conversation screen, choosing the channel fragment for public conversations and the
 * conversation fragment for all others. It then shows the fragment through the context switcher
 * with the request's transition params and request code.
 */
package app.navigation.params;

import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.chat.ChannelFragment;
import com.brivivel.android.app.fragments.chat.ConversationFragment;
import com.brivivel.android.app.model.chat.ConversationKt;
import com.brivivel.android.app.ui.navigation.AndroidContextSwitcher;
import com.brivivel.android.app.ui.navigation.ContentDispatcher;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.ConversationParams;

public final class ConversationSwitcher implements ContentSwitcher<ConversationParams> {
    public final ContentDispatcher contentDispatcher;

    public ConversationSwitcher(ContentDispatcher contentDispatcher) {
        this.contentDispatcher = contentDispatcher;
    }

    @Override
    public void switchTo(SwitcherParams<ConversationParams> params, AndroidContextSwitcher contextSwitcher) {
        ConversationParams contentParams = params.getContentParams();
        Class<? extends ParametrizedFragment> fragmentClass;
        // Whether a conversation counts as public is decided by ConversationKt.isPublic, using the
        // conversation held in the params. Both fragment classes are built from the same
        // ConversationParams, so each must accept that type.
        if (ConversationKt.isPublic(contentParams.getConversation())) {
            fragmentClass = ChannelFragment.class;
        } else {
            fragmentClass = ConversationFragment.class;
        }
        BaseFragment fragment = contentDispatcher.buildFragment(fragmentClass, contentParams, contextSwitcher);
        contextSwitcher.switchToFragment(fragment, params.getTransitionParams(), params.getRequestCode());
    }
}
