/*
 * Kotlin no-argument function that runs the wrapped action, logs a registration-modify event and
 * returns Unit, matching ModifyConfirmCallback without a dialog.
 */
package app.schedule.actions;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.utils.actions.Action0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModifyLogAction implements Function0 {
    public final Action0 action;

    public ModifyLogAction(Action0 action0) {
        this.action = action0;
    }

    @Override
    public final Object invoke() {
        this.action.call();
        Logbook.logRegistrationModify();
        return Unit.INSTANCE;
    }
}
