/*
 * Kotlin one-argument function that unwraps a reminder item and passes its reminder to the
 * consumer, returning Unit.
 */
package app.schedule.actions;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.schedule.ReminderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReminderItemFunction implements Function1 {
    public final Consumer consumer;

    public ReminderItemFunction(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to ReminderItem; the consumer receives the inner reminder, not the
        // item.
        this.consumer.accept(((ReminderItem) obj).getReminder());
        return Unit.INSTANCE;
    }
}
