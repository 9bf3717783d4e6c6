/*
 * Observable of global layout events for a view. Each subscriber gets its own VisibilityListener
 * added to the view's ViewTreeObserver, and disposing removes that listener again.
 */
package app.rx;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class GlobalLayoutObservable implements ObservableSource {
    public final View view;

    @Override
    public final void subscribe(Observer observer) {
        VisibilityListener listener = new VisibilityListener(observer, view);

        RemoveLayoutListenerRunnable remover = new RemoveLayoutListenerRunnable(view, listener);
        Disposable disposable = Disposable.fromRunnable(remover);
        // onSubscribe comes first so the observer can dispose at once.
        observer.onSubscribe(disposable);

        // The listener is added only while the subscription is still undisposed, since an early
        // dispose has already run its removal and nothing would remove a later registration.
        if (!disposable.isDisposed()) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    public GlobalLayoutObservable(View view) {
        this.view = view;
    }
}
