/*
 * Rx consumer for timeline cross-post actions that opens the social-connect screen for one of the
 * action's networks and requests a result from it.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.providers.timeline.CrossPostAction;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SocialAuthParams;

import io.reactivex.rxjava3.functions.Consumer;

public final class CrossPostConnectConsumer implements Consumer {
    public final TimeLineFragment fragment;

    public CrossPostConnectConsumer(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        CrossPostAction action = (CrossPostAction) value;
        // Only the iterator's first network is used, and an empty network collection makes next()
        // throw NoSuchElementException.
        SocialNetwork network = action.getNetworks().iterator().next();
        // The fixed value 1241 is passed along with this result request.
        this.fragment.contentSwitcher().switchContentForResult(ContentTypes.SOCIAL_CONNECT, new SocialAuthParams(network), 1241);
    }
}
