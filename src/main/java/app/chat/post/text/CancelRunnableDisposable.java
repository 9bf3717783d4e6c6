/*
 * Implements an RxJava Cancellable that removes a runnable queued on a view when its subscription
 * is cancelled. If the runnable has already run, removal does nothing.
 */
package app.chat.post.text;

import android.view.View;

import io.reactivex.rxjava3.functions.Cancellable;

public final class CancelRunnableDisposable implements Cancellable {
    public final View view;
    public final Runnable runnable;

    public CancelRunnableDisposable(View view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

    @Override
    public final void cancel() {
        this.view.removeCallbacks(this.runnable);
    }
}
