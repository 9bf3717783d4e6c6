/*
 * Static helpers that build RxJava streams: they run callables and actions on schedulers and map
 * or route errors. They turn views, broadcasts, state cursors and OkHttp calls into streams, load
 * images through Picasso, and page through cursor-based sources. The two paging helpers recurse:
 * each loaded chunk supplies the next cursor and the next load is subscribed from inside the
 * previous one's callback. Each level installs a fresh SerialDisposable on the emitter, which
 * disposes the one before, so disposing the result reaches the load in progress. Image loading
 * comes both as a blocking get on the io scheduler and as a callback-driven Single.
 */
package com.brivivel.android.app.utils.rx;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.data.Streamable;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.rpc.RpcError;
import com.brivivel.android.app.utils.PhotoUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Action0;
import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.android.app.utils.images.PicassoProvider;
import app.rx.ActionRunnable;
import app.rx.CallSingle;
import app.rx.CallableFlatMapFunction;
import app.rx.ComparisonResultFunction;
import com.brivivel.android.app.utils.rxhelpers.ContinueOnErrorTransformer;
import app.rx.CursorObservable;
import app.rx.ErrorToExplainedMapper;
import app.rx.FunctionOperator;
import app.rx.GlobalLayoutObservable;
import com.brivivel.android.app.utils.rxhelpers.ItemsFlowableFunction;
import app.rx.KeyboardShownFunction;
import app.rx.LocalBroadcastObservable;
import app.rx.MessageMappingFunction;
import app.rx.OptionalUnwrapTransformer;
import app.rx.PicassoCancelRunnable;
import app.rx.RpcErrorConsumer;
import app.rx.SearchFilterFunction;
import app.rx.StreamableItemsFunction;
import com.jakewharton.rxbinding4.view.RxView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOperator;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

public class RxUtils {

    /**
     * fromCallable is lazy, so the callable runs once per subscription, on the io scheduler here,
     * and a thrown exception arrives as onError.
     */
    public static <T> Observable<T> async(final Callable<T> function) {
        return async(function, Schedulers.io());
    }

    public static <T> Observable<T> async(final Callable<T> function, final Scheduler scheduler) {
        return Observable.fromCallable(function)
                .subscribeOn(scheduler);
    }

    /**
     * Single form of async: each subscription runs the callable once on the io scheduler and emits
     * its result or its error.
     */
    public static <T> Single<T> singleAsync(final Callable<T> function) {
        return singleAsync(function, Schedulers.io());
    }

    public static <T> Single<T> singleAsync(final Callable<T> function, final Scheduler scheduler) {
        return Single.fromCallable(function)
                .subscribeOn(scheduler);
    }

    /**
     * Each subscription runs the action on the given scheduler, then completes, or errors if the
     * action throws.
     */
    public static Completable async(final Action action, final Scheduler scheduler) {
        return Completable.fromAction(action)
                .subscribeOn(scheduler);
    }

    public static <T> ObservableTransformer<T, T> continueOnError() {
        return ContinueOnErrorTransformer.INSTANCE;
    }

    public static Consumer<Throwable> handleRpcError(Function<RpcError, Boolean> rpcErrorHandler,
                                                     Consumer<Throwable> fallbackErrorHandler) {
        return new RpcErrorConsumer(rpcErrorHandler, fallbackErrorHandler);
    }

    /**
     * The names are passed to MessageMappingFunction unchanged; a call with no arguments passes an
     * empty array.
     */
    public static Function<Throwable, Throwable> explainRpcErrors(String... errorEnumNames) {
        return new MessageMappingFunction(errorEnumNames);
    }

    /**
     * lift applies the operator from mapError on every subscription, so each subscriber gets its
     * own error-mapping observer.
     */
    public static <T> Observable<T> explainErrors(Observable<T> source) {
        return source.lift(mapError(ErrorToExplainedMapper.INSTANCE));
    }

    /**
     * unsafeCreate skips the wrapping that create adds, so GlobalLayoutObservable must call
     * onSubscribe itself and honour disposal.
     */
    public static Observable<Integer> visibilityObservable(final View view) {
        return Observable.unsafeCreate(new GlobalLayoutObservable(view));
    }

    public static Observable<Intent> fromLocalBroadcast(final Context context,
                                                        final IntentFilter filter) {
        // create wraps each subscriber in an emitter that drops signals after disposal or a
        // terminal event.
        return Observable.create(new LocalBroadcastObservable(context, filter));
    }

    /**
     * Loads one chunk for cursor; an empty chunk completes the emitter and a load error is
     * forwarded. A non-empty chunk is emitted as an inner observable, then loading recurses from
     * the cursor of the element comparator ranks highest. Example: chunks [a,b] then [] give one
     * inner observable of a and b, then completion.
     */
    private static <T> void subscribeToNestedChunks(String cursor,
                                                    final Function<String, Observable<List<T>>> nestedListSource,
                                                    final Function<T, String> cursorFn,
                                                    final Comparator<T> comparator,
                                                    final ObservableEmitter<? super Observable<T>> subscriber) {
        // defer calls nestedListSource only at subscription time, so an exception it throws
        // reaches onError instead of escaping here.
        final Supplier<Observable<List<T>>> valSupplier = () -> nestedListSource.apply(cursor);
        final SerialDisposable serial = new SerialDisposable();
        // Replacing the emitter's disposable disposes the previous level's container, so only the
        // newest load stays tied to downstream disposal.
        subscriber.setDisposable(serial);
        Disposable subscription = Observable.defer(valSupplier)
                .subscribe(
                list -> {
                    // An empty chunk is the end marker: no cursor is read and the stream
                    // completes.
                    if (list.size() == 0) {
                        subscriber.onComplete();
                    } else {
                        subscriber.onNext(
                                Observable.fromIterable(list)
                        );
                        // Downstream may dispose while handling the chunk; returning here stops
                        // the next load from being started.
                        if (subscriber.isDisposed()) {
                            return;
                        }
                        // The next cursor comes from the highest-ranked element, not the last one,
                        // so unordered chunks still advance. If elements rank b<c<a, loading
                        // continues from cursorFn(a). Collections.max needs a non-empty list,
                        // which the size check above guarantees.
                        subscribeToNestedChunks(cursorFn.apply(Collections.max(list, comparator)),
                                nestedListSource, cursorFn, comparator, subscriber);
                    }
                } ,
                subscriber::onError);

        // The container was set before subscribing, so a nested recursion that has already
        // replaced it is not overwritten here.
        serial.set(subscription);
    }

    /**
     * Pages through a cursor-based source from start and flattens every chunk into one stream of
     * items. concat subscribes to each inner chunk only after the previous one completes. The
     * result completes when an empty chunk arrives and fails on the first load error.
     */
    public static <T> Observable<T> loadAllfromLastRev(final String start,
                                                       final Function<String, Observable<List<T>>> nestedListSource,
                                                       final Function<T, String> cursorFn) {
        final Comparator<T> comparator =
                Utils.compareBy(new ComparisonResultFunction(cursorFn));

        // emits the loaded chunks one after another, in load order
        return
                Observable.concat(
                        Observable.<Observable<T>>create(
                                subscriber -> subscribeToNestedChunks(
                                        start,
                                        nestedListSource,
                                        cursorFn,
                                        comparator,
                                        subscriber)));
    }

    /**
     * Unlike loadAllfromLastRev, this emits each Streamable page whole and reads the next cursor
     * from the page via getCursor. A page with no items ends the stream and is not emitted.
     */
    public static <S extends Streamable> Observable<S> loadStreamableFromLastCursor(
            final String start,
            final Function<String, Observable<S>> nestedListSource) {

        return Observable.<S>create(subscriber -> subscribeToStreamableChunks(start,
                        nestedListSource,
                        subscriber));
    }

    private static <S extends Streamable> void subscribeToStreamableChunks(
                            String cursor,
                            final Function<String, Observable<S>> nestedListSource,
                            final ObservableEmitter<? super S> source) {

        final SerialDisposable serial = new SerialDisposable();
        source.setDisposable(serial);
        // just(cursor).flatMap calls nestedListSource inside the stream, so an exception it throws
        // arrives as onError; each page the source emits is handled and recurses from its own
        // cursor.
        serial.set(Observable.just(cursor).flatMap(nestedListSource, false, Integer.MAX_VALUE).subscribe(
                nestedStreamable -> {
                    if (nestedStreamable.getItems().size() == 0) {
                        source.onComplete();
                    } else {
                        source.onNext(nestedStreamable);
                        // Stops the recursion if the downstream disposed while handling the page.
                        if (source.isDisposed()) {
                            return;
                        }
                        subscribeToStreamableChunks(nestedStreamable.getCursor(), nestedListSource, source);
                    }
                },
                source::onError));

    }

    /**
     * A new observer per call that ignores items and completion. Errors are consumed here, so they
     * do not reach RxJavaPlugins' undeliverable-error handler. Being a DisposableObserver, it can
     * end its subscription through dispose.
     */
    public static DisposableObserver<Object> nop() {
        return new DisposableObserver<Object>() {
            @Override
            public void onNext(Object t) {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}
        };
    }

    /**
     * A new worker is created per call and handed to ActionRunnable with the action; disposing the
     * returned value cancels the scheduled task.
     */
    public static Disposable schedule(Action0 action, Scheduler scheduler) {
        final Scheduler.Worker inner = scheduler.createWorker();
        return inner.schedule(new ActionRunnable(action, inner));
    }

    /**
     * @return Either {@code list} or if it's {@code null} then emptyObservable
     */
    public static <T> Observable<T> safeFrom(Iterable<T> list) {
        // A null iterable gives a stream that completes at once, where fromIterable would fail on
        // null.
        if (list == null) {
            return Observable.empty();
        } else {
            return Observable.fromIterable(list);
        }
    }

    /**
     * @return values filtered with given filter
     */
    public static <T extends SearchableItem> Observable<Observable<T>> search(Observable<String> filter,
                                                                              Observable<Observable<T>> values)
    {
        // combineLatest waits for a value from each source, then emits SearchFilterFunction's
        // result whenever either emits. distinctUntilChanged stops a repeated filter string from
        // triggering a result. Example: once values has emitted, filter "ab","ab","abc" yields two
        // results.
        return Observable.combineLatest(
                filter.distinctUntilChanged(),
                values,
                SearchFilterFunction.INSTANCE
        );
    }

    public static <S extends Streamable<I>, I extends Identifiable> Observable<I> unwrapStreamables(
            Observable<S> source
    ) {
        // concatMap drains each Streamable's items before mapping the next one, so items keep the
        // order of their pages.
        return source.concatMap(StreamableItemsFunction.INSTANCE);
    }

    public static <T> ObservableOperator<T, T> mapError(final Function<Throwable, Throwable> mapper) {
        // Each call builds a new operator around mapper, for use with lift as in explainErrors.
        return new FunctionOperator(mapper);
    }

    /**
     * Bridges Picasso's target callbacks to a Single. A loaded bitmap becomes onSuccess, and a
     * failure becomes a RuntimeException with a fixed message. Nothing is delivered once the
     * Single is disposed.
     */
    public static class SubscriberTarget implements Target {
        private final SingleEmitter<? super Bitmap> subscriber;

        public SubscriberTarget(SingleEmitter<? super Bitmap> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Skips delivery once the Single is disposed, for example after the request was
            // cancelled.
            if (!subscriber.isDisposed()) {
                subscriber.onSuccess(bitmap);
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable drawable) {
            if (!subscriber.isDisposed()) {
                subscriber.onError(new RuntimeException("Image loading error"));
            }
        }

        @Override
        public void onPrepareLoad(Drawable drawable) {}
    }

    /**
     * The request fits the image inside a maxSize square, keeps its aspect ratio and never
     * enlarges it. With a maximum of 4096, an 8000x2000 image loads as 4096x1024 and a 1000x500
     * image stays 1000x500.
     */
    private static RequestCreator createImageRequest(Context ctxt, Uri uri) {
        final int maxSize = PhotoUtils.getMaxSupportedBitmapDimension();
        final Picasso picasso = PicassoProvider.get();
        return picasso
                .load(uri)
                .resize(maxSize, maxSize)
                .centerInside()
                .onlyScaleDown();
    }

    public static Single<Response> fromOkCall(final Call call) {
        // Single.create gives CallSingle a new emitter for each subscriber, always over the same
        // call object.
        return Single.create(new CallSingle(call));
    }

    public static Observable<Bitmap> loadImage(final Context ctxt, final Uri uri) {
        // Picasso's get blocks, hence the io scheduler. wrapOrThrow throws Errors directly, passes
        // RuntimeExceptions through and wraps other exceptions in a RuntimeException before they
        // reach onError.
        return RxUtils.async(() -> {
            try {
                return createImageRequest(ctxt, uri).get();
            } catch (Throwable t) {
                throw ExceptionHelper.wrapOrThrow(t);
            }
        }, Schedulers.io());
    }

    public static Single<Bitmap> loadImageBitmapSingle(Context ctxt, Uri uri) {
        return Single.create(emitter -> {
            final Target target = new SubscriberTarget(emitter);
            // The cancel hook is registered before into() starts the request, so a dispose at any
            // later point cancels it.
            emitter.setDisposable(Disposable.fromRunnable(new PicassoCancelRunnable(target)));
            createImageRequest(ctxt, uri).into(target);
        });
    }

    /**
     * Maps each global layout pass of the view to a keyboard-shown flag. The last flag is emitted
     * only after 500 ms without layouts, and repeats are dropped. Layouts giving true,true,false
     * within 200 ms yield one false, and a later false is suppressed. debounce emits on the
     * computation scheduler by default.
     */
    public static Observable<Boolean> keyboardVisibilityObservable(View $self) {
        Observable<Boolean> keyboardShown =
                RxView
                .globalLayouts($self)
                .map(
                        new KeyboardShownFunction($self)
                );

        return
                keyboardShown
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged();
    }

    public static <State> Observable<State> asObservable(Cursor<State> cursor) {
        return asOptionalObservable(cursor)
            .compose(filterOptionalPresent());
    }

    public static <State> Observable<Optional<State>> asOptionalObservable(Cursor<State> cursor) {
        return Observable.create(new CursorObservable(cursor));
    }

    public static <T> ObservableTransformer<Optional<T>, T> filterOptionalPresent() {
        return OptionalUnwrapTransformer.INSTANCE;
    }

    /**
     * Each scroll event makes the callable supply a fresh items observable. concatMap handles
     * events one at a time, and distinctUntilChanged skips consecutive equal results. switchMap
     * then drops the previous inner flow when a new one arrives, so only the latest result is
     * flattened.
     */
    public static <T> Flowable<T> visibleScrollableItems(final Flowable<?> scrollEvents,
                                                         final Callable<Observable<T>> items) {
        final Flowable distinctItems = scrollEvents
                .concatMap(new CallableFlatMapFunction(items))
                .distinctUntilChanged();
        final int prefetch = Flowable.bufferSize();
        // prefetch is the library's default buffer size; verifyPositive throws
        // IllegalArgumentException if it is not above zero.
        ObjectHelper.verifyPositive(prefetch, "prefetch");
        final Flowable<T> flattened = distinctItems.switchMap(ItemsFlowableFunction.INSTANCE, prefetch);
        // subscribeOn makes the subscription, and with it the subscription to scrollEvents, happen
        // on the io scheduler.
        return flattened.subscribeOn(Schedulers.io());
    }

}
