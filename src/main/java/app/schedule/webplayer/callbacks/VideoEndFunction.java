/*
 * Exposes the presenter's onVideoEndEvent handler as a Kotlin Function0 callback. Every invoke
 * forwards a single call and returns Unit.INSTANCE because Kotlin expects a value.
 */
package app.schedule.webplayer.callbacks;


import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoEndFunction implements Function0<Unit> {

    private final WebPlayerPresenterImpl receiver;


    public VideoEndFunction(WebPlayerPresenterImpl presenter) {
        this.receiver = presenter;
    }

    @Override
    public Unit invoke() {
        this.receiver.onVideoEndEvent();
        return Unit.INSTANCE;
    }
}
