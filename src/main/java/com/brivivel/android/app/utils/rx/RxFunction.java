/*
 * Hands out shared Function instances: one generic accessor typed per call and one Boolean
 * constant.
 */
package com.brivivel.android.app.utils.rx;

import app.rx.IdentityFunction;
import app.rx.NegateBooleanFunction;

import io.reactivex.rxjava3.functions.Function;

public class RxFunction {
    public static <T> Function<T, T> identity() {
        return IdentityFunction.INSTANCE;
    }

    public static final Function<Boolean, Boolean> not = NegateBooleanFunction.INSTANCE;
}
