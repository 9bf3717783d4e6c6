package app.schedule.webplayer.callbacks;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument bound reference for seek events; it accepts any Number so callers may pass doubles
 * or ints.
 */
public final class VideoSeekFunction extends FunctionReferenceImpl implements Function2<Number, Number, Unit> {

    public VideoSeekFunction(WebPlayerPresenterImpl presenter) {
        // Descriptor "(FF)V" records two float parameters, matching the conversion done in invoke.
        super(2, presenter, WebPlayerPresenterImpl.class, "onVideoSeekEvent", "onVideoSeekEvent(FF)V", 0);
    }

    @Override
    public Unit invoke(Number oldVal, Number newVal) {
        ((WebPlayerPresenterImpl)this.receiver).onVideoSeekEvent(oldVal.floatValue(), newVal.floatValue());
        return Unit.INSTANCE;
    }
}
