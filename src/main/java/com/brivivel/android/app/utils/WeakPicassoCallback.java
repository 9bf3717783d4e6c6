/*
 * Adapts Picasso's Callback to a target held only through a WeakReference: each final callback
 * looks the target up, passes it to the overridable hook only if it is still reachable, and then
 * clears the reference.
 */
package com.brivivel.android.app.utils;

import com.squareup.picasso.Callback;

import java.lang.ref.WeakReference;

public class WeakPicassoCallback<Data> implements Callback {
    public final WeakReference<Data> reference;

    public WeakPicassoCallback(Data data) {
        reference = new WeakReference<>(data);
    }

    @Override
    public final void onError(Exception e) {
        Data data = reference.get();
        if (data != null) {
            onError(data);
        }
        // Once cleared, any later callback on this instance sees null and skips the hook.
        reference.clear();
    }

    public void onError(Data data) {
        // subclasses can override
    }

    @Override
    public final void onSuccess() {
        Data data = reference.get();
        if (data != null) {
            onSuccess(data);
        }
        reference.clear();
    }

    public void onSuccess(Data data) {
        // subclasses can override
    }
}
