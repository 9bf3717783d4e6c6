/*
 * Turns an error recorded in a search state back into a stream error, so downstream subscribers
 * receive onError.
 */
package app.chat.rx;

import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;

public final class ErrorToObservableFunction implements Function<AttendeeSearchPresenterImpl.State, ObservableSource<? extends AttendeeSearchPresenterImpl.State>> {

    public static final ErrorToObservableFunction INSTANCE = new ErrorToObservableFunction();

    @Override
    public final ObservableSource<? extends AttendeeSearchPresenterImpl.State> apply(AttendeeSearchPresenterImpl.State state) {
        // A state with no error becomes a one-item source that emits it and completes. Otherwise
        // the state is dropped and only its error is signalled.
        return state.getError() == null ? new ObservableJust<>(state) : Observable.error(state.getError());
    }
}
