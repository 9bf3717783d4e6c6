/*
 * OkHttp callback that hands a response or failure to a Single emitter, checking for disposal so
 * that a cancelled Single receives no events.
 */
package app.rx;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.IOException;

import okhttp3.Callback;

import okhttp3.Call;
import okhttp3.Response;

public final class ResponseCallback implements Callback {
    public final SingleEmitter emitter;

    public ResponseCallback(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (emitter.isDisposed()) {
                // The response is closed when no subscriber will consume it, which releases its
                // connection; on success, the subscriber owns closing it.
                response.close();
                return;
            }
            emitter.onSuccess(response);
        } catch (Exception e) {
            // After onSuccess the emitter counts as disposed, so an error thrown while delivering
            // is dropped here.
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onError(e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
    }
}
