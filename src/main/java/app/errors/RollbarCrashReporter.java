/*
 * Sends one captured throwable to Rollbar at CRITICAL level, together with recent logs taken from
 * the in-memory buffer. run does nothing when Rollbar has not been initialised, so the buffer is
 * read only when a report is actually sent.
 */
package app.errors;

import com.rollbar.android.Rollbar;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.analytics.crash.InMemoryLogsBuffer;
import com.rollbar.api.payload.data.Level;

import io.reactivex.rxjava3.functions.Action;

import java.util.Map;
import java.util.Objects;

public final class RollbarCrashReporter implements Action {

    public final Throwable error;

    public RollbarCrashReporter(Throwable throwable) {
        this.error = throwable;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        Throwable throwable = this.error;
        int appFlag = BaseBrivivelApplication.appFlag;
        if (Rollbar.isInit()) {
            Rollbar client = Rollbar.instance();
            // The buffered logs become the map that is attached to this report as extra data.
            Map<String, Object> map = InMemoryLogsBuffer.INSTANCE.flushToRollbarMap();
            // If instance() returned null, the NullPointerException thrown here goes to the
            // caller's error path and no report is sent.
            Objects.requireNonNull(client);
            Level level = Level.CRITICAL;
            client.log(throwable, map, level);
        }
    }
}
