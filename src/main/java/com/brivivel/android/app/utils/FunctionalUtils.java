/*
 * Two small helpers. appendAll builds a new immutable list with each item of add appended in
 * order, leaving src unchanged. apply runs a consumer on an object and returns that same object,
 * so it can be used inline.
 */
package com.brivivel.android.app.utils;

import androidx.core.util.Consumer;

import com.github.andrewoma.dexx.collection.List;

public class FunctionalUtils {

    private FunctionalUtils() {
    }

    public static <T> List<T> appendAll(List<T> src, Iterable<T> add) {
        List<T> tmp = src;
        for (T t : add) {
            tmp = tmp.append(t);
        }
        return tmp;
    }

    public static <T> T apply(T obj, Consumer<T> consumer) {
        consumer.accept(obj);
        return obj;
    }
}
