/*
 * Forwards every broadcast Intent this receiver gets to an RxJava emitter as its next item, so
 * registered broadcasts become a stream of Intent objects.
 */
package app.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class IntentBroadcastReceiver extends BroadcastReceiver {
    public final ObservableEmitter emitter;

    public IntentBroadcastReceiver(ObservableEmitter emitter){
        this.emitter = emitter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        emitter.onNext(intent);
    }
}
