/*
 * Sends a reply to the fragment's current post through its RPC API, hands the returned replies to
 * the fragment's comment-added handler, and sends failures to PostCommentErrorLogger.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.PostDetailsFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Action;

public final class PostReplySender implements Action {

    public final PostDetailsFragment fragment;
    /**
     * The text sent is the one given at construction, even if run is called later.
     */
    public final String replyText;

    public PostReplySender(PostDetailsFragment fragment, String replyText) {
        this.fragment = fragment;
        this.replyText = replyText;
    }

    @Override
    public final void run() {
        PostDetailsFragment fragment = this.fragment;
        String replyText = this.replyText;
        // Results are delivered on the main thread because onCommentAdded touches views; the
        // subscription ends with the fragment's view.
        fragment.unsubscribeOnDestroyView(fragment.rpcApi.replyTo(fragment.postId, replyText).observeOn(AndroidSchedulers.mainThread()).subscribe(replies -> fragment.onCommentAdded(replies), PostCommentErrorLogger.INSTANCE));
    }
}
