/*
 * Error callback for post details that reports the failure to the user with the comments-loading
 * message and a log tag, then closes the fragment.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class PostErrorConsumer implements Consumer {
    public final PostDetailsFragment fragment;

    public PostErrorConsumer(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        Throwable e = (Throwable) value;
        Utils.userError(this.fragment.getActivity(), e, this.fragment.getString(R.string.comments_loading_error), "like/dislike error");
        // The screen is closed after the error is reported, so any error here takes the user off
        // this post.
        this.fragment.closeFragment();
    }
}
