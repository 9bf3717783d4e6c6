package com.brivivel.android.app.utils.rxhelpers;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import org.reactivestreams.Publisher;

/**
 * The items of a list one by one, as a flowable.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ItemsFlowableFunction implements Function<Iterable, Publisher> {

    public static final ItemsFlowableFunction INSTANCE = new ItemsFlowableFunction();

    @Override
    public Publisher apply(Iterable items) {
        return Flowable.fromIterable(items);
    }
}
