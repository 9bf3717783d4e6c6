/*
 * Adds mapNotNull to Observable, wrapping each mapped result in an Optional and passing it through
 * RxUtils.filterOptionalPresent.
 */
package com.brivivel.android.app.utils.rx

import com.brivivel.android.app.utils.actions.Optional

import io.reactivex.rxjava3.core.Observable

inline fun <T : Any, R : Any> Observable<T>.mapNotNull(crossinline func: (T) -> R?): Observable<R> {
    return map { Optional.ofNullable(func(it)) }.compose(RxUtils.filterOptionalPresent<R>())
}
