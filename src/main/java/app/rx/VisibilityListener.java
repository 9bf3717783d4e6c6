/*
 * On every global layout pass of the view tree, pushes the view's current visibility constant to
 * an RxJava observer; passes that leave visibility unchanged still emit the same value again.
 */
package app.rx;

import android.view.View;
import android.view.ViewTreeObserver;

import io.reactivex.rxjava3.core.Observer;

public final class VisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Observer observer;
    public final View view;

    public VisibilityListener(Observer observer, View view){
        this.observer = observer;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        observer.onNext(view.getVisibility());
    }
}
