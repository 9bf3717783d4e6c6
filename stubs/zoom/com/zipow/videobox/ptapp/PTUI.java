/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.PTUI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

import android.os.Handler;
import android.os.Looper;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;

/** Hands the app-level events of the stand-in engine to the registered listeners, on the main thread. */
public class PTUI {
    private static PTUI instance;
    /**
     * Only the auth list is ever notified: listeners added to the other four lists are held but
     * nothing here calls them, and only PTUI listeners can be removed, so the app,
     * conference-failure, call-out and call-me events the SDK delivers never arrive.
     */
    private final ListenerList ptuiListeners = new ListenerList();
    private final ListenerList confFailListeners = new ListenerList();
    private final ListenerList callOutListeners = new ListenerList();
    private final ListenerList callMeListeners = new ListenerList();
    private final ListenerList sdkAuthListeners = new ListenerList();

    public static synchronized PTUI getInstance() {
        if (instance == null) {
            instance = new PTUI();
        }
        return instance;
    }

    public void addPTUIListener(IPTUIListener listener) { ptuiListeners.a(listener); }
    public void removePTUIListener(IPTUIListener listener) { ptuiListeners.c(listener); }
    public void addConfFailListener(IConfFailListener listener) { confFailListeners.a(listener); }
    public void addInviteByCallOutListener(IInviteByCallOutListener listener) { callOutListeners.a(listener); }
    public void addCallMeListener(ICallMeListener listener) { callMeListeners.a(listener); }
    public void addSDKAuthListener(ISDKAuthListener listener) { sdkAuthListeners.a(listener); }

    /** Reports an SDK authentication result (0 is success) to the auth listeners. */
    public void notifySDKAuth(final int result) {
        post(() -> {
            for (IListener listener : sdkAuthListeners.b()) {
                ((ISDKAuthListener) listener).onSDKAuth(result);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface ISDKAuthListener extends IListener {
        void onSDKAuth(int result);
    }
    public interface ICallMeListener extends IListener {
        default void onCallMeStatusChanged(int status) { }
    }
    public interface IConfFailListener extends IListener {
        default void onConfFail(int errorCode, int internalCode) { }
    }
    public interface IInviteByCallOutListener extends IListener {
        default void onCallOutStatusChanged(int status) { }
    }
    public interface IPTUIListener extends IListener {
        default void onPTAppCustomEvent(int event, long result) { }
        default void onPTAppEvent(int event, long result) { }
        default void onDataNetworkStatusChanged(boolean connected) { }
    }
}
