/*
 * A callback that takes two arguments and returns nothing.
 */
package com.brivivel.android.app.utils.actions;

public interface BiConsumer<A, B> {
    void accept(A a, B b);
}
