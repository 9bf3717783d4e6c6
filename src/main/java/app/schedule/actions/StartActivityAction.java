/*
 * Kotlin Function0 that, when invoked, starts the captured intent from the captured fragment and
 * returns Unit. Navigation can therefore be handed over as a value and performed later.
 */
package app.schedule.actions;

import android.content.Intent;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartActivityAction implements Function0 {
    public final BaseSessionFragment fragment;
    public final Intent intent;

    @Override
    public final Object invoke() {
        // Fragment.startActivity throws IllegalStateException if the fragment is no longer
        // attached to an activity when this runs.
        StartActivityAction.this.fragment.startActivity(StartActivityAction.this.intent);
        return Unit.INSTANCE;
    }

    public StartActivityAction(BaseSessionFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }
}
