/*
 * Shared Predicate<Boolean> instances, exposed through one accessor method and one constant.
 */
package com.brivivel.android.app.utils.rx;

import app.rx.IdentityPredicate;
import app.rx.NegatePredicate;

import io.reactivex.rxjava3.functions.Predicate;

public class RxPredicate {
    public static Predicate<Boolean> identity() {
        return IdentityPredicate.INSTANCE;
    }

    public static final Predicate<Boolean> not = NegatePredicate.INSTANCE;

}
