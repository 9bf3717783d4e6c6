/*
 * Wraps posting a runnable to a view's message queue as an RxJava Completable source. Subscribing
 * queues the runnable.
 */
package app.chat.post.text;

import android.view.View;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public final class ViewPostCompletable implements CompletableOnSubscribe {
    public final View view;
    public final Runnable runnable;

    public ViewPostCompletable(View view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

    @Override
    public final void subscribe(CompletableEmitter completableEmitter) {
        // Posts the runnable on the view and removes it again on cancellation
        this.view.post(this.runnable);
        // The cancellable keeps the same view and runnable pair, so removeCallbacks targets
        // exactly the runnable posted above.
        completableEmitter.setCancellable(new CancelRunnableDisposable(this.view, this.runnable));
    }
}
