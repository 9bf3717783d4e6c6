/*
 * Turns Reductor cursors and RxJava sources into coroutine types. A Cursor or an Observable
 * becomes a Flow that subscribes when collected. A Single becomes a suspending await, and
 * throttleLatest spaces out the values of any Flow. Each upstream subscription is cancelled or
 * disposed when the coroutine closes or is cancelled.
 */
@file:JvmName("CoroutineUtilsKt")

package com.brivivel.android.app.utils

import com.yheriatovych.reductor.Cursor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

/**
 * Sends the cursor's current state first so a collector gets a value at once, then each later
 * state; when collection stops, the cursor subscription is cancelled.
 */
fun <State> Cursor<State>.asFlow() = callbackFlow {
    offer(state)
    val subscription = subscribe { t: State -> offer(t) }
    awaitClose {
        subscription.cancel()
    }
}

suspend fun <T : Any> Single<T>.await() = suspendCancellableCoroutine<T> { continuation ->
    subscribe(
        object : SingleObserver<T> {
            override fun onError(error: Throwable) {
                continuation.resumeWithException(error)
            }

            override fun onSubscribe(d: Disposable) {
                // Cancelling the waiting coroutine disposes the Single's subscription.
                continuation.invokeOnCancellation { d.dispose() }
            }

            override fun onSuccess(t: T) {
                continuation.resume(t)
            }
        })
}

/**
 * Every value is still emitted, just no sooner than periodMillis after the previous emit finished;
 * with period 1000, a last emit at 5000 and a value at 5300, the value waits 700 ms. lastTime
 * starts at 0, so the first value goes out at once.
 */
fun <T> Flow<T>.throttleLatest(periodMillis: Long): Flow<T> = flow {

    var lastTime = 0L

    emitAll(transform { value ->

        val currentTime = System.currentTimeMillis()

        val remainDelay = lastTime + periodMillis - currentTime
        if (remainDelay > 0) {
            delay(remainDelay)
        }

        emit(value)

        lastTime = System.currentTimeMillis()
    })
}

fun <T : Any> Observable<T>.asFlow() = callbackFlow<T> {
    val reference = AtomicReference<Disposable>()
    subscribe(
        object : Observer<T> {
            override fun onComplete() {
                close()
            }

            override fun onError(error: Throwable) {
                close(error)
            }

            override fun onNext(t: T) {
                offer(t)
            }

            // Only the first disposable is kept; if awaitClose has already stored EmptyDisposable,
            // a late subscription is disposed straight away.
            override fun onSubscribe(d: Disposable) {
                val initialDisposable = reference.compareAndSet(null, d)
                if (!initialDisposable) {
                    d.dispose()
                }
            }
        })

    awaitClose {
        reference.getAndSet(EmptyDisposable.INSTANCE)?.dispose()
    }
}
