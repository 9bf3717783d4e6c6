/*
 * Takes a window of two lists and returns the items of the newer list that are not in the older
 * one.
 */
package app.rx;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ListDifferenceFunction implements Function {
    public static final ListDifferenceFunction INSTANCE = new ListDifferenceFunction();

    @Override
    public final Object apply(Object value) {
        List pair = (List) value;
        // A shorter window, such as the final single-list buffer that buffer(2, 1) emits, yields
        // an empty list.
        if (pair.size() < 2) { return new ArrayList<>(); }
        List old = (List) pair.get(0);
        List recent = (List) pair.get(1);
        ArrayList difference = new ArrayList<>(recent);
        // removeAll uses equals and drops every copy: old [a] and recent [a, a, b] give [b].
        difference.removeAll(old);
        return difference;
    }
}
