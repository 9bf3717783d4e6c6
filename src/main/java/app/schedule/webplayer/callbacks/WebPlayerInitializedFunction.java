package app.schedule.webplayer.callbacks;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bound reference to the presenter's no-argument initialization callback, so the web player can
 * report readiness as a Kotlin Function0.
 */
public final class WebPlayerInitializedFunction extends FunctionReferenceImpl implements Function0<Unit> {

    public WebPlayerInitializedFunction(WebPlayerPresenterImpl presenter) {
        // The name and JVM signature must match the presenter method exactly; reflection-based
        // equality and toString rely on them.
        super(0, presenter, WebPlayerPresenterImpl.class, "onWebPlayerInitialized", "onWebPlayerInitialized()V", 0);
    }

    @Override
    public Unit invoke() {
        ((WebPlayerPresenterImpl)this.receiver).onWebPlayerInitialized();
        return Unit.INSTANCE;
    }
}
