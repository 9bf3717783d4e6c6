/*
 * Kotlin no-argument function that triggers the fragment's logout request when invoked and returns
 * Unit, letting Kotlin callers treat it as a lambda.
 */
package app.fragments.handlers;

import com.brivivel.android.app.fragments.base.BaseLogoutFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogoutInvoker implements Function0<Unit> {
    public final BaseLogoutFragment fragment;

    public LogoutInvoker(BaseLogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.onLogoutRequested();
        return Unit.INSTANCE;
    }
}
