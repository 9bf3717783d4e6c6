/*
 * Sits in front of an existing uncaught-exception handler. On a crash it runs RollbarCrashReporter
 * on the computation scheduler, blocks the crashing thread until that finishes, and then passes
 * the same thread and throwable on to the previous handler.
 */
package app.errors;

import com.brivivel.android.app.BaseBrivivelApplication;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RollbarUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler previousHandler;

    public RollbarUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.previousHandler = uncaughtExceptionHandler;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // doOnError logs a failed delivery and onErrorComplete then swallows it, so blockingAwait
        // returns normally and the previous handler is still reached.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
        int appFlag = BaseBrivivelApplication.appFlag;
        // Report the crash in the background and wait for it, then hand over to the previous handler
        new CompletableFromAction(new RollbarCrashReporter(throwable)).doOnError(RollbarDeliveryLogger.instance).onErrorComplete().subscribeOn(Schedulers.computation()).blockingAwait();
        // With no previous handler, reporting is the only action taken.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
