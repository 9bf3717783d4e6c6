/*
 * Pages items out of a cursor-driven source and folds them into a growing list. loadFrom asks the
 * cursor function for a chunk, emits it, and asks again with the chunk's own cursor until that
 * cursor is "0"; unwrapStreamables then flattens the chunks into items. getStream emits a first
 * list, and for each LoadAction queued by updateFromTo it lets LoadActionCombiner produce the next
 * list. applyAction picks how many items to take and merges them into the previous state through
 * MergeItemsFunction. The action queue is a ReplaySubject, so every getStream subscription sees
 * all actions ever queued.
 */
package com.brivivel.android.app.providers;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.data.Streamable;
import app.items.streaming.CountingPredicate;
import app.items.streaming.IdNotLessThanPredicate;
import app.items.streaming.LoadActionCombiner;
import app.items.streaming.MergeItemsFunction;
import app.items.streaming.StreamableItemsFunction;
import app.items.streaming.TakeLastFilter;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.subjects.ReplaySubject;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ItemStreamer<I extends Identifiable, T extends Streamable<I>> {

    /**
     * Take size that applyAction uses when the action is null, when its limit is not positive, or
     * when it sets both fromId and toId.
     */
    public static final int DEFAULT_ITEMS_SIZE = 20;
    private final CursorSingleFunc<I, T> mCursorFunc;
    /**
     * Never completed and never trimmed, so it keeps every queued action, and the streams returned
     * by getStream do not complete.
     */
    private final ReplaySubject<LoadAction> actionsQueue = ReplaySubject.create();

    public ItemStreamer(CursorSingleFunc<I, T> cursorFunc) {
        this.mCursorFunc = cursorFunc;
    }

    /**
     * Passing item2 first reverses the ids' natural order.
     */
    private Integer compareItems(I item1, I item2) {
        return item2.getId()
                    .compareTo(
                        item1.getId()
                    );
    }

    /**
     * Lets the merge step order items the way this streamer does.
     */
    public static Integer compareItemsWith(ItemStreamer streamer, Identifiable item1, Identifiable item2) {
        return streamer.compareItems(item1, item2);
    }

    public static <I extends Identifiable, T extends Streamable<I>>
    ItemStreamer<I, T> createStreamer(CursorSingleFunc<I, T> cursorFunc) {
        return new ItemStreamer<>(cursorFunc);
    }

    /**
     * Lazy: nothing is fetched until subscription, and each subscription pages again from fromId.
     */
    private Observable<T> loadFrom(String fromId) {
        return Observable.create(
                            emitter -> subscribeToNestedChunks(fromId, emitter)
        );
    }

    /**
     * Each chunk gets a new SerialDisposable, which setDisposable installs on the emitter; this
     * disposes the previous chunk's subscription, which has already finished. Disposing the
     * emitter therefore cancels only the request in flight.
     */
    private void subscribeToNestedChunks(String cursor, ObservableEmitter<? super T> emitter) {

        final SerialDisposable serial = new SerialDisposable();
        emitter.setDisposable(serial);
        serial.set(
                getSingleFromCursor(cursor).subscribe(
                        (T streamable) -> {
                            // Once downstream disposes, for example when a takeWhile stops, no
                            // further chunk is requested.
                            if (!emitter.isDisposed()) {
                                if (streamable == null) {
                                    emitter.onError(
                                            new IllegalArgumentException("Streamable response is null")
                                    );
                                }
                                else {
                                    emitter.onNext(streamable);
                                    final String nextCursor = streamable.getCursor();
                                    // a cursor of "0" marks the last chunk
                                    if ("0".equals(nextCursor)) {
                                        emitter.onComplete();
                                    }
                                    else {
                                        subscribeToNestedChunks(nextCursor, emitter);
                                    }
                                }
                            }
                        },
                        emitter::onError
                )
        );
    }

    /**
     * The counter comes from applyAction, which creates a new one per call. The raw casts only
     * bridge the generic types of CountingPredicate.
     */
    private Predicate<I> takeFirstFunc(final int maxSize, final Predicate<? super I> predicate, final AtomicInteger currentSize) {
        return (Predicate) new CountingPredicate((Predicate) predicate, currentSize, maxSize);
    }

    /**
     * Runs on the whole collected list, so every item up to toId is loaded before the limit
     * applies.
     */
    private Function<List<I>, Observable<? extends List<I>>> takeLastItemsMatchedFilter(int to, Predicate<? super I> filter) {
        return (Function) new TakeLastFilter(to, (Predicate) filter);
    }

    /**
     * concatMap keeps the items in chunk order.
     */
    private Observable<I> unwrapStreamables(Observable<T> source) {
        return source.concatMap((Function) StreamableItemsFunction.INSTANCE);
    }

    /**
     * A null state counts as empty. Example: LoadAction(null, "42", 5) loads from the start until
     * IdNotLessThanPredicate("42") stops the stream, then keeps the last five items that pass
     * filterFunc. LoadAction("10", null, 0) takes items from "10" with the default size of 20.
     */
    public Observable<List<I>> applyAction(List<I> streamerState, LoadAction action, Predicate<? super I> filterFunc) {
        if (streamerState == null) streamerState = Collections.emptyList();
        final AtomicInteger accum = new AtomicInteger(0);
        Observable<List<I>> result;

        if (action == null) {
            result = loadFromTo(null, null)
                    .takeWhile(takeFirstFunc(DEFAULT_ITEMS_SIZE, filterFunc, accum))
                    .toList()
                    .toObservable();
        }
        else {
            final Observable<I> loadedItems = loadFromTo(action.fromId, action.toId);

            // Only this branch takes items from the end; the other branches count matches from the
            // start.
            if (action.fromId == null && action.toId != null && action.limit > 0) {
                result = loadedItems
                        .toList().toObservable()
                        .flatMap(takeLastItemsMatchedFilter(action.limit, filterFunc));
            }
            else if (action.toId == null) {
                if (action.limit > 0) {
                    result = loadedItems
                            .takeWhile(takeFirstFunc(action.limit, filterFunc, accum))
                            .toList()
                            .toObservable();
                }
                else {
                    result = loadedItems
                            .takeWhile(takeFirstFunc(DEFAULT_ITEMS_SIZE, filterFunc, accum))
                            .toList()
                            .toObservable();
                }
            }
            else {
                result = loadedItems
                        .takeWhile(takeFirstFunc(DEFAULT_ITEMS_SIZE, filterFunc, accum))
                        .toList()
                        .toObservable();
            }
        }

        // accumulating items into state
        return result.flatMap(
                (Function) new MergeItemsFunction(this, streamerState),
                false,
                Integer.MAX_VALUE
        );
    }

    /**
     * defer calls the cursor function once per subscription, so resubscribing fetches again, and
     * an exception thrown by apply reaches the subscriber as an error.
     */
    public Single<T> getSingleFromCursor(String fromId) {
        return Single.defer(
                () -> mCursorFunc.apply(fromId)
        );
    }

    /**
     * cache makes the initial load run only once, although it is both emitted first and used as
     * the scan seed. concatMap with identity runs each action's observable to completion before
     * the next one starts, which keeps the emitted lists in action order.
     */
    public Observable<List<I>> getStream(int itemsCount) {

        final Observable<List<I>> loadStateFunc = loadAll().take(itemsCount)
                .toList().toObservable()
                .cache();

        final LoadActionCombiner<I, T> combiner = new LoadActionCombiner<>(this);
        final Observable<Observable<List<I>>> loadStateActions = actionsQueue.scan(loadStateFunc, combiner);

        final int bufferSize = Flowable.bufferSize();
        // Throws IllegalArgumentException if the configured buffer size is not positive.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");

        return loadStateFunc.concatWith(
                loadStateActions.concatMap(Functions.identity(), bufferSize)
        );
    }

    /**
     * Pages through every chunk until the cursor is "0"; nothing but downstream disposal limits
     * it.
     */
    public Observable<I> loadAll() {
        return unwrapStreamables(
                loadFrom(null)
        );
    }

    /**
     * The first item that IdNotLessThanPredicate rejects ends the stream and stops further paging.
     */
    public Observable<I> loadFromTo(String fromId, String toId) {
        return unwrapStreamables(
                loadFrom(fromId)
        ).takeWhile(
                (Predicate) new IdNotLessThanPredicate(toId)
        );
    }

    /**
     * Reaches every current getStream subscriber and is replayed to later ones.
     */
    public void updateFromTo(String fromId, String toId, int limit) {
        actionsQueue.onNext(
                new LoadAction(fromId, toId, limit)
        );
    }

    /**
     * Receives null for the first chunk and, after that, the cursor of the previous chunk.
     */
    public interface CursorSingleFunc<I extends Identifiable, T extends Streamable<I>>
            extends Function<String, Single<T>> {
        @Override
        Single<T> apply(String fromId);
    }

    /**
     * Value object for one load request; equals and hashCode accept null ids and compare all three
     * fields.
     */
    public static class LoadAction {
        public final String fromId;
        public final String toId;
        public final int limit;

        public LoadAction(String fromId, String toId, int limit) {
            this.fromId = fromId;
            this.toId = toId;
            this.limit = limit;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof LoadAction))
                return false;

            LoadAction that = (LoadAction) o;

            if (limit != that.limit)
                return false;
            if (fromId != null ? !fromId.equals(that.fromId) : that.fromId != null)
                return false;
            return toId != null ? toId.equals(that.toId) : that.toId == null;
        }

        @Override
        public int hashCode() {
            int result = fromId != null ? fromId.hashCode() : 0;
            result = 31 * result + (toId != null ? toId.hashCode() : 0);
            result = 31 * result + limit;
            return result;
        }

        @Override
        public String toString() {
            return "LoadAction{" +
                    "fromId='" + fromId + '\'' +
                    ", toId='" + toId + '\'' +
                    ", limit=" + limit +
                    '}';
        }
    }
}
