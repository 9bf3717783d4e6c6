package com.brivivel.android.app.fragments.base;

import android.content.Context;

import io.reactivex.rxjava3.core.Observable;

/**
 * exposes a stream of counts and a title
 */
public interface CountableContainer {

    /**
     * Subclasses push new counts through this stream; how often they emit is up to the subclass.
     */
    Observable<Integer> getCountsObservable();

    String getTitle(Context c);
}
