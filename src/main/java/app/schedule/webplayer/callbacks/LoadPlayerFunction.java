package app.schedule.webplayer.callbacks;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bound reference forwarding a load-player request to the presenter; the receiver is fixed at
 * construction time.
 */
public final class LoadPlayerFunction extends FunctionReferenceImpl implements Function0<Unit> {

    public LoadPlayerFunction(WebPlayerPresenterImpl presenter) {
        // The metadata strings describe the target method and must be renamed along with it.
        super(0, presenter, WebPlayerPresenterImpl.class, "onLoadPlayer", "onLoadPlayer()V", 0);
    }

    @Override
    public Unit invoke() {
        ((WebPlayerPresenterImpl)this.receiver).onLoadPlayer();
        return Unit.INSTANCE;
    }
}
