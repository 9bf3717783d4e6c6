/*
 * Shared action that does nothing, for places that require an Action callback.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Action;

public final class EmptyAction implements Action {

    public static final EmptyAction instance = new EmptyAction();

    @Override
    public final void run() {
    }
}
