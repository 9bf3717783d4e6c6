/*
 * Turns a session's latest-activity time, taken as epoch milliseconds, into a LocalDateTime in the
 * device's default zone. The value is computed again from the stored session on each get call.
 */
package app.settings.listeners;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.profile.ProfileSession;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public final class SessionLastActiveSupplier implements Supplier {
    public final ProfileSession session;

    public SessionLastActiveSupplier(ProfileSession profileSession) {
        this.session = profileSession;
    }

    public Object get() {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(this.session.latestActivity().getTime()), ZoneId.systemDefault()).toLocalDateTime();
    }
}
