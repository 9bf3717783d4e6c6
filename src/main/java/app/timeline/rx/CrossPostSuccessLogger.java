/*
 * Logs a successful cross-post of one post to one social network, together with the response that
 * came back. The action and network are fixed when the logger is built, so each subscription gets
 * its own logger.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.timeline.posts.CrossPostResponse;
import com.brivivel.android.app.providers.timeline.CrossPostAction;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class CrossPostSuccessLogger implements Consumer<CrossPostResponse> {

    public final CrossPostAction crossPostAction;
    public final SocialNetwork network;

    public CrossPostSuccessLogger(CrossPostAction crossPostAction, SocialNetwork network) {
        this.crossPostAction = crossPostAction;
        this.network = network;
    }

    @Override
    public void accept(CrossPostResponse crossPostResponse) {
        // Debug level; the post id, the network and the response fill the three %s placeholders in
        // that order.
        Timber.d("%s posted to %s with a result: %s",
                crossPostAction.getPostId(), network, crossPostResponse);
    }
}
