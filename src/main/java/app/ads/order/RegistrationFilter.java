/*
 * Kotlin lambda that tests a session: it passes when ScheduleExtensionsKt.isRegistered reports the
 * session registered under the primary ticket, or under the schedule ticket when that one is set.
 */
package app.ads.order;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.providers.extensions.ScheduleExtensionsKt;

import kotlin.jvm.functions.Function1;

public final class RegistrationFilter extends Lambda<Boolean> implements Function1<Session, Boolean> {

    public final RegistrationTicket ticket;
    /**
     * May be null; in that case only the primary ticket is checked.
     */
    public final RegistrationTicket scheduleTicket;

    public RegistrationFilter(RegistrationTicket ticket, RegistrationTicket scheduleTicket) {
        // super(1) declares to Kotlin's Lambda base that this lambda takes one parameter.
        super(1);
        this.ticket = ticket;
        this.scheduleTicket = scheduleTicket;
    }

    @Override
    public Boolean invoke(Session it) {
        // Rejects a null session with Kotlin's standard null-parameter exception before any
        // registration lookup.
        Intrinsics.checkNotNullParameter(it, "it");
        // The schedule ticket is tried only if the primary check fails, and a null schedule ticket
        // short-circuits that branch to false.
        return ScheduleExtensionsKt.isRegistered(it, ticket) ||
                scheduleTicket != null && ScheduleExtensionsKt.isRegistered(it, scheduleTicket);
    }
}
