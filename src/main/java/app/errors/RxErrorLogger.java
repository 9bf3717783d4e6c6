/*
 * Logs unhandled RxJava errors with Timber at error level and names the current thread. An
 * UndeliverableException is first unwrapped to its cause, and JsonRpcException,
 * InterruptedException and InterruptedIOException are not logged.
 */
package app.errors;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.rpc.JsonRpcException;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.InterruptedIOException;
import java.util.Objects;

import timber.log.Timber;

public final class RxErrorLogger implements Consumer {

    public final BaseBrivivelApplication application;

    public RxErrorLogger(BaseBrivivelApplication baseBrivivelApplication) {
        this.application = baseBrivivelApplication;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        BaseBrivivelApplication baseBrivivelApplication = this.application;
        Throwable throwable = (Throwable) obj;
        Objects.requireNonNull(baseBrivivelApplication);
        // Only one level is unwrapped. An UndeliverableException without a cause leaves throwable
        // null, which matches none of the instanceof checks and is passed on to Timber.
        if (throwable instanceof UndeliverableException) {
            throwable = throwable.getCause();
        }
        // Example: an UndeliverableException wrapping an InterruptedIOException is skipped, while
        // one wrapping an IllegalStateException is logged.
        if (!(throwable instanceof JsonRpcException) && !(throwable instanceof InterruptedException) && !(throwable instanceof InterruptedIOException)) {
            Timber.e(throwable, "Unhandled Rx error on thread %s", Thread.currentThread().toString());
        }
    }
}
