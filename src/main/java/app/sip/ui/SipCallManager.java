package app.sip.ui;

import android.os.Handler;
import android.os.Looper;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.sip.server.CmmSIPCallItem;
import com.zipow.videobox.sip.server.ISIPCallAPI;
import com.zipow.videobox.sip.server.ISIPCallConfigration;
import com.zipow.videobox.sip.server.SIPCallEventListenerUI;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.UIUtil;

import app.account.ui.AppContext2;

/**
 * The phone screens' access to the SDK's SIP call API: the calls in progress, accepting and ending them, the
 * call configuration, and the listeners that hear call and service events.
 */
public class SipCallManager {
    private static SipCallManager instance;

    /** Calling out through the chosen number rather than the own extension. */
    private boolean outboundMode;
    private boolean serviceStopped;

    public static synchronized SipCallManager getInstance() {
        if (instance == null) {
            instance = new SipCallManager();
        }
        return instance;
    }

    private ISIPCallAPI api() {
        return PTApp.getInstance().getSipCallAPI();
    }

    /** Before a line registers: the phone service counts as running again. */
    public void prepareRegister() {
        if (serviceStopped) {
            serviceStopped = false;
            for (IListener listener : SipEventHub.getInstance().listenerList.b()) {
                ((SipEventHub.SipEventListener) listener).onServiceStarted();
            }
        }
    }

    /** The phone service stopped: service listeners hear it. */
    public void onServiceStopped() {
        serviceStopped = true;
        for (IListener listener : SipEventHub.getInstance().listenerList.b()) {
            ((SipEventHub.SipEventListener) listener).onServiceStopped();
        }
    }

    public boolean isServiceStopped() {
        return serviceStopped;
    }

    public ISIPCallConfigration getCallConfig() {
        ISIPCallAPI api = api();
        return api == null ? null : api.b();
    }

    /** Sets the outbound mode and tells whether it is now on. */
    public boolean setOutboundMode(boolean on) {
        outboundMode = on;
        return outboundMode;
    }

    public void addListener(SIPCallEventListenerUI.b_2 listener) {
        SIPCallEventListenerUI.getInstance().addListener(listener);
    }

    public void removeListener(Object listener) {
        if (listener instanceof IListener) {
            SIPCallEventListenerUI.getInstance().removeListener((IListener) listener);
        }
    }

    public void addServiceListener(SipEventHub.SipEventListener listener) {
        SipEventHub.getInstance().listenerList.a(listener);
    }

    /** The call with this id while it is in progress, else null. */
    public CmmSIPCallItem getActiveCallItemById(String callId) {
        ISIPCallAPI api = api();
        if (api == null || callId == null) {
            return null;
        }
        return api.getCallItemByCallID(callId);
    }

    public boolean hasActiveCalls() {
        ISIPCallAPI api = api();
        return api != null && api.getCallCount() > 0;
    }

    /** Answers an incoming call. */
    public boolean acceptCall(String callId) {
        ISIPCallAPI api = api();
        return api != null && callId != null && api.answerCall(callId);
    }

    /** Ends a call; the call API tells the call listeners. */
    public boolean hangUpCall(String callId) {
        ISIPCallAPI api = api();
        return api != null && callId != null && api.hangupCall(callId);
    }

    /** Shows the message as a snackbar on the activity in front (the title is not shown). */
    /** Opens a link of a message (a template's link) in the browser. */
    public void openLink(String url) {
        if (url != null && !url.isEmpty()) {
            UIUtil.openURL(AppContext2.getContext(), url);
        }
    }

    public void showErrorMessage(String title, String message, int duration) {
        new Handler(Looper.getMainLooper()).post(new SnackbarShowTask(this, message, duration));
    }
}
