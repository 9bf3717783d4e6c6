/*
 * Adapts the presenter's onLoadPlayer handler into a Kotlin no-argument function. Each invoke
 * forwards exactly one call and returns Unit.INSTANCE, as Function0 requires.
 */
package app.schedule.webplayer.callbacks;


import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadPlayerFunction implements Function0<Unit> {

    private final WebPlayerPresenterImpl receiver;


    public LoadPlayerFunction(WebPlayerPresenterImpl presenter) {
        this.receiver = presenter;
    }

    @Override
    public Unit invoke() {
        this.receiver.onLoadPlayer();
        return Unit.INSTANCE;
    }
}
