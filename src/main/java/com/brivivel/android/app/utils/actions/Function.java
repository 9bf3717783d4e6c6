/*
 * Maps one argument of type T to a result of type R.
 */
package com.brivivel.android.app.utils.actions;

public interface Function<T, R> {
    R apply(T t);
}
