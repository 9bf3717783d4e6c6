package app.errors;

import android.util.Log;

import b.n.a.a;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.analytics.crash.InMemoryLogsBuffer;
import com.rollbar.api.payload.data.Level;

import io.reactivex.rxjava3.functions.Action;

import java.util.Map;
import java.util.Objects;

/**
 * Sends a throwable to Rollbar at CRITICAL level, with the in-memory log buffer attached.
 */
public final class RollbarCrashReporter implements Action {

    public final Throwable error;

    public RollbarCrashReporter(Throwable throwable) {
        this.error = throwable;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        Throwable throwable = this.error;
        int appFlag = BaseBrivivelApplication.appFlag;
        // Nothing is sent, and the log buffer is not flushed, until Rollbar is initialized.
        if (a.a()) {
            a client = null;
            if (a.a()) {
                client = a.a;
            } else {
                Log.w("Rollbar", "Attempt to access Rollbar.instance() before initialization.");
            }
            // Flushing empties the buffer, so the same logs are not attached to a later report.
            Map<String, Object> map = InMemoryLogsBuffer.INSTANCE.flushToRollbarMap();
            Objects.requireNonNull(client);
            Level level = Level.CRITICAL;
            client.b_5.b(throwable, map, null, level, false);
        }
    }
}
