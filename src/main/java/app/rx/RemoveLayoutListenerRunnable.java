/*
 * Runnable that detaches a global layout listener from a view, used as the dispose action in
 * GlobalLayoutObservable.
 */
package app.rx;

import android.view.View;
import android.view.ViewTreeObserver;

public final class RemoveLayoutListenerRunnable implements Runnable {
    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    @Override
    public final void run() {
        // The observer is fetched anew at run time, because the one from registration may no
        // longer be alive.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public RemoveLayoutListenerRunnable(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.view = view;
        this.listener = listener;
    }
}
