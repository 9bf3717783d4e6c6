/*
 * Logs a failed cross-post of one post to one social network. The action and network are fixed
 * when the logger is built, so each subscription gets its own logger for the post it sends.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.providers.timeline.CrossPostAction;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class CrossPostFailureLogger implements Consumer<Throwable> {

    public final CrossPostAction crossPostAction;
    public final SocialNetwork network;

    public CrossPostFailureLogger(CrossPostAction crossPostAction, SocialNetwork network) {
        this.crossPostAction = crossPostAction;
        this.network = network;
    }

    @Override
    public void accept(Throwable throwable) {
        // Error level with the throwable attached; the post id fills the first %s and the network
        // fills the second.
        Timber.e(throwable, "Posting of %s to %s failed",
                crossPostAction.getPostId(), network);
    }
}
