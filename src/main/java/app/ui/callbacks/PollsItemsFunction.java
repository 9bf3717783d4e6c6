/*
 * Shared Rx function that turns a polls list response into an Observable emitting each of its
 * items in the order of the list.
 */
package app.ui.callbacks;

import com.brivivel.android.app.model.PollsListResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class PollsItemsFunction implements Function {
    public static final PollsItemsFunction INSTANCE = new PollsItemsFunction();

    @Override
    public Object apply(Object obj) {
        return Observable.fromIterable(((PollsListResponse) obj).getItems());
    }
}
