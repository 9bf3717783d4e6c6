package app.schedule.webplayer.callbacks;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bound reference to the presenter's playback-started handler, exposed as a Function0 so player
 * code needs no presenter type.
 */
public final class PlaybackStartedFunction extends FunctionReferenceImpl implements Function0<Unit> {

    public PlaybackStartedFunction(WebPlayerPresenterImpl presenter) {
        // Arity 0 and signature "()V" must stay in step with the target method if it gains
        // parameters.
        super(0, presenter, WebPlayerPresenterImpl.class, "onPlaybackStarted", "onPlaybackStarted()V", 0);
    }

    @Override
    public Unit invoke() {
        ((WebPlayerPresenterImpl)this.receiver).onPlaybackStarted();
        return Unit.INSTANCE;
    }
}
