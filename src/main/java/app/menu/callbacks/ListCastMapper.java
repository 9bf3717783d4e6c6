/*
 * Shared mapper that returns its input unchanged, cast to List. An input that is not a List throws
 * ClassCastException.
 */
package app.menu.callbacks;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class ListCastMapper implements Function {

    public static final ListCastMapper instance = new ListCastMapper();

    @Override
    public Object apply(Object list) {
        return (List) list;
    }
}
