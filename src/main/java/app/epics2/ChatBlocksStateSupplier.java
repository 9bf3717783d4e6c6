/*
 * Each get returns a fresh observable of the store's state mapped through NorlarixSelector, which
 * emits only when the selected value changes.
 */
package app.epics2;

import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.functions.Supplier;

public final class ChatBlocksStateSupplier implements Supplier {

    public final Store store;

    public ChatBlocksStateSupplier(Store store) {
        this.store = store;
    }

    @Override
    public Object get() {
        return RxUtils.asObservable(store)
            .map(NorlarixSelector.INSTANCE)
            .distinctUntilChanged();
    }
}
