/*
 * Bridges the presenter's onWebPlayerInitialized handler to a Kotlin Function0. Each invoke makes
 * one forwarding call, then returns Unit.INSTANCE, which the Kotlin function type demands.
 */
package app.schedule.webplayer.callbacks;


import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebPlayerInitializedFunction implements Function0<Unit> {

    private final WebPlayerPresenterImpl receiver;


    public WebPlayerInitializedFunction(WebPlayerPresenterImpl presenter) {
        this.receiver = presenter;
    }

    @Override
    public Unit invoke() {
        this.receiver.onWebPlayerInitialized();
        return Unit.INSTANCE;
    }
}
