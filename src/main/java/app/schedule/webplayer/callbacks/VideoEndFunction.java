package app.schedule.webplayer.callbacks;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bound reference that forwards the player's video-end event to the presenter, returning Unit as
 * Function0 requires.
 */
public final class VideoEndFunction extends FunctionReferenceImpl implements Function0<Unit> {

    public VideoEndFunction(WebPlayerPresenterImpl presenter) {
        // Arity 0 and "onVideoEndEvent()V" must match the presenter method for reference metadata
        // to stay correct.
        super(0, presenter, WebPlayerPresenterImpl.class, "onVideoEndEvent", "onVideoEndEvent()V", 0);
    }

    @Override
    public Unit invoke() {
        ((WebPlayerPresenterImpl)this.receiver).onVideoEndEvent();
        return Unit.INSTANCE;
    }
}
