/*
 * Bridges an OkHttp call into an RxJava Single: subscribing enqueues the call asynchronously, and
 * ResponseCallback delivers the outcome to the emitter.
 */
package app.rx;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import okhttp3.Call;

public final class CallSingle implements SingleOnSubscribe {
    public final Call call;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // A Call can be enqueued only once, so a second subscription fails.
        call.enqueue(new ResponseCallback(emitter));
    }

    public CallSingle(Call call) {
        this.call = call;
    }
}
