/*
 * Builds typed Reductor action proxies by class, dispatches actions made from them, and wraps an
 * action in an Observable.
 */
package com.brivivel.android.app.data.reductor

import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Actions
import com.yheriatovych.reductor.Dispatcher
import io.reactivex.rxjava3.core.Observable

/**
 * Runs the block against the proxy for T and dispatches the action it returns.
 */
inline fun <reified T> Dispatcher.post(createActionBlock: T.() -> Action) {
    dispatch(stateActions<T>().createActionBlock())
}

fun Action.toObservable(): Observable<Action> = Observable.just(this)

inline fun <reified T> stateActions(): T = Actions.from(T::class.java)
