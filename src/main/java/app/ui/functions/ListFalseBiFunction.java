/*
 * Singleton two-argument function that ignores both arguments and always returns Boolean.FALSE, so
 * as a predicate it never matches.
 */
package app.ui.functions;

import com.brivivel.android.app.utils.actions.BiFunction;

public final class ListFalseBiFunction implements BiFunction {
    public static final ListFalseBiFunction INSTANCE;
    
    static {
        INSTANCE = new ListFalseBiFunction();
    }

    public final Object apply(Object list, Object anInt) {
        return Boolean.FALSE;
    }
}
