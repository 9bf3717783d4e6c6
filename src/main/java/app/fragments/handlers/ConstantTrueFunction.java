/*
 * Shared stateless mapper that turns any search state into true, so a stream of state changes
 * becomes a stream of true values.
 */
package app.fragments.handlers;

import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;

import io.reactivex.rxjava3.functions.Function;

public final class ConstantTrueFunction implements Function<AbstractSearchableFragment.SearchState, Boolean> {
    public static final ConstantTrueFunction INSTANCE = new ConstantTrueFunction();

    @Override
    public final Boolean apply(AbstractSearchableFragment.SearchState searchState) {
        return true;
    }
}
