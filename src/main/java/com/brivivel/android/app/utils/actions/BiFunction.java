/*
 * Maps two arguments of types A and B to one result.
 */
package com.brivivel.android.app.utils.actions;

public interface BiFunction<A, B, R> {
    R apply(A a, B b);
}
