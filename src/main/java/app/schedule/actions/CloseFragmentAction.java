/*
 * Kotlin no-argument function that closes the given session fragment when invoked and returns
 * Unit, as a Function0 must.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseFragmentAction implements Function0 {
    public final BaseSessionFragment fragment;

    public CloseFragmentAction(BaseSessionFragment baseSessionFragment) {
        this.fragment = baseSessionFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.closeFragment();
        // Unit.INSTANCE stands for a void result across the Kotlin boundary.
        return Unit.INSTANCE;
    }
}
