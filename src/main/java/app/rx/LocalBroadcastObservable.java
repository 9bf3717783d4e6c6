/*
 * Observable of local broadcasts matching a filter. Subscribing registers an
 * IntentBroadcastReceiver that forwards to the emitter, and disposal unregisters it.
 */
package app.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

public final class LocalBroadcastObservable implements ObservableOnSubscribe {
    public final Context context;
    public final IntentFilter filter;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // getInstance returns the single process-wide manager.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        BroadcastReceiver receiver = new IntentBroadcastReceiver(emitter);

        Runnable unregister = () -> manager.unregisterReceiver(receiver);
        Disposable unregisterLocalReceiver = Disposable.fromRunnable(unregister);
        // Unregistering is tied to the emitter, so disposing the stream, or an error or
        // completion, removes the receiver from the manager.
        emitter.setDisposable(unregisterLocalReceiver);

        manager.registerReceiver(receiver, filter);
    }

    public LocalBroadcastObservable(Context context, IntentFilter filter) {
        this.context = context;
        this.filter = filter;
    }
}
