package com.brivivel.android.app.utils.rxhelpers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import timber.log.Timber;

/**
 * Lets a stream end quietly on an error, logged, instead of passing the error down to a
 * subscriber that has no error handler.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ContinueOnErrorTransformer implements ObservableTransformer {

    public static final ContinueOnErrorTransformer INSTANCE = new ContinueOnErrorTransformer();

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.onErrorResumeNext(error -> {
            Timber.w((Throwable) error, "stream error ignored");
            return Observable.empty();
        });
    }
}
