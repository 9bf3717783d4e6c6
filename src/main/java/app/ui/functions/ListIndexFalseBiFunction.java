/*
 * Singleton two-argument function that ignores the list and the index and always returns
 * Boolean.FALSE, so as a predicate it never matches.
 */
package app.ui.functions;

import com.brivivel.android.app.utils.actions.BiFunction;

public final class ListIndexFalseBiFunction implements BiFunction {
    public static final ListIndexFalseBiFunction INSTANCE;
    
    static {
        INSTANCE = new ListIndexFalseBiFunction();
    }

    public final Object apply(Object list, Object anInt) {
        return Boolean.FALSE;
    }
}
