/*
 * Turns the presenter's onVideoSeekEvent handler into a two-argument Kotlin function that receives
 * the old and new positions as generic Number values.
 */
package app.schedule.webplayer.callbacks;


import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoSeekFunction implements Function2<Number, Number, Unit> {

    private final WebPlayerPresenterImpl receiver;


    public VideoSeekFunction(WebPlayerPresenterImpl presenter) {
        this.receiver = presenter;
    }

    @Override
    public Unit invoke(Number oldVal, Number newVal) {
        // floatValue narrows any Number subtype, so a double or long position can lose precision.
        // A null argument throws NullPointerException before the presenter is reached.
        this.receiver.onVideoSeekEvent(oldVal.floatValue(), newVal.floatValue());
        return Unit.INSTANCE;
    }
}
