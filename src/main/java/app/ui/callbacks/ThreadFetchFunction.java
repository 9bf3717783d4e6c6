/*
 * Maps a Boolean flag to an Observable that fetches the current post's thread. The fragment's
 * isPhotoPost, read when apply() runs, chooses between the photo-thread and post-thread RPC calls,
 * and both use the fragment's postId.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.PostDetailsFragment;

import io.reactivex.rxjava3.functions.Function;

public final class ThreadFetchFunction implements Function {
    public final PostDetailsFragment fragment;

    public ThreadFetchFunction(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object o) {
        PostDetailsFragment fragment = this.fragment;
        Boolean shouldError = (Boolean) o;
        // Errors go through ErrorToObservableFunction. With true, the failure still reaches
        // subscribers. With false, the stream just completes without items.
        return (fragment.isPhotoPost
                ? fragment.rpcApi.fetchTimelinePhotoThread(fragment.postId)
                : fragment.rpcApi.fetchTimelinePostThread(fragment.postId))
                .toObservable()
                .onErrorResumeNext(new ErrorToObservableFunction(shouldError));
    }
}
