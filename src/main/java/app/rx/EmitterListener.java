/*
 * Store listener that forwards each new state to an Observable emitter wrapped in Optional, so a
 * null state becomes an empty Optional instead of a null item, which RxJava rejects.
 */
package app.rx;

import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.yheriatovych.reductor.StateChangeListener;

public final class EmitterListener implements StateChangeListener {
    public final ObservableEmitter emitter;

    @Override
    public final void onStateChanged(Object state) {
        emitter.onNext(Optional.ofNullable(state));
    }

    public EmitterListener(ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
