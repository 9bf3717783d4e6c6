/*
 * Wraps the presenter's onPlaybackStarted handler as a Kotlin Function0. Each invoke makes one
 * forwarding call, then returns Unit.INSTANCE to satisfy the Kotlin signature.
 */
package app.schedule.webplayer.callbacks;


import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybackStartedFunction implements Function0<Unit> {

    private final WebPlayerPresenterImpl receiver;


    public PlaybackStartedFunction(WebPlayerPresenterImpl presenter) {
        this.receiver = presenter;
    }

    @Override
    public Unit invoke() {
        this.receiver.onPlaybackStarted();
        return Unit.INSTANCE;
    }
}
