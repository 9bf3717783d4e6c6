/*
 * Takes three lists and returns only the first, so the other two sources act only as triggers in a
 * combine step.
 */
package app.timeline.rx;

import io.reactivex.rxjava3.functions.Function3;

import java.util.List;

public final class ListFirstSelector implements Function3<List, List, List, List> {

    public static final ListFirstSelector INSTANCE = new ListFirstSelector();

    @Override
    public List apply(List items, List ignoredSecond, List ignoredThird) {
        return items;
    }
}
