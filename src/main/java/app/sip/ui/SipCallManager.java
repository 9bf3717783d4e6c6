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

    /** Meeting requests received during calls, by call id. */
    private final java.util.Map<String, app.meeting.MeetingRequest> meetingRequests = new java.util.HashMap<>();
    /** The index, in getCallIdStack(), of the call in front. */
    public int currentCallIndex;

    /** A call of the device's own phone (not this app's) is in progress. */
    public static boolean isInPhoneCall() {
        android.content.Context context = AppContext2.getContext();
        if (context == null) {
            return false;
        }
        android.media.AudioManager audio = (android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
        return audio != null && audio.getMode() == android.media.AudioManager.MODE_IN_CALL;
    }

    /** The ids of the calls in progress, oldest first. */
    public java.util.Stack<String> getCallIdStack() {
        java.util.Stack<String> stack = new java.util.Stack<>();
        ISIPCallAPI api = api();
        if (api != null) {
            stack.addAll(api.getCallIds());
        }
        return stack;
    }

    /** The id of the call in front, or null when there is none. */
    public String getCurrentCallId() {
        java.util.Stack<String> stack = getCallIdStack();
        if (stack.isEmpty()) {
            return null;
        }
        return stack.get(currentCallIndex >= 0 && currentCallIndex < stack.size() ? currentCallIndex : stack.size() - 1);
    }

    /** The call in front, or null. */
    public CmmSIPCallItem getActiveCallItem() {
        return getActiveCallItemById(getCurrentCallId());
    }

    public CmmSIPCallItem getCallItemById(String callId) {
        return getActiveCallItemById(callId);
    }

    /** The call is connected (answered and not on hold). */
    public boolean isConnectedCall(String callId) {
        CmmSIPCallItem item = getActiveCallItemById(callId);
        return item != null && item.c() == CmmSIPCallItem.STATE_CONNECTED;
    }

    /** The call exists and is not connected: ringing or held. */
    public boolean isCallHeld(String callId) {
        CmmSIPCallItem item = getActiveCallItemById(callId);
        return item != null && item.c() != CmmSIPCallItem.STATE_CONNECTED;
    }

    /** The call was put on hold by this side. */
    public boolean isHeldLocally(CmmSIPCallItem item) {
        return item != null && isCallHeld(item.b());
    }

    /** More than one call is in progress. */
    public boolean hasOtherLines() {
        ISIPCallAPI api = api();
        return api != null && api.getCallCount() > 1;
    }

    /** The other call in progress that this one could be merged with, or null. */
    public CmmSIPCallItem findMergeCandidate(CmmSIPCallItem item, boolean held) {
        if (item == null) {
            return null;
        }
        for (String id : getCallIdStack()) {
            if (!id.equals(item.b())) {
                return getActiveCallItemById(id);
            }
        }
        return null;
    }

    /** Two calls are in progress and can be merged into one. */
    public boolean canMerge() {
        return getCallIdStack().size() == 2;
    }

    /** Lines can be shared with other users: the call configuration is there. */
    public boolean isSharedLineEnabled() {
        return getCallConfig() != null;
    }

    /** The name shown for a call: its peer's number. */
    public String getCallDisplayName(CmmSIPCallItem item) {
        return item == null ? null : item.getPeerNumber();
    }

    /** The name shown for a party of a conference call: its number. */
    public String getDisplayName(com.zipow.videobox.ptapp.PTAppProtos.CmmSIPCallRemoteMemberProto member) {
        return member == null ? null : member.getDisplayNumber();
    }

    /** The user's own number shown in a call's list of parties: the user's extension line. */
    public String getMyDisplayNumber(android.content.Context context, CmmSIPCallItem item) {
        com.zipow.videobox.sip.server.CmmSIPLine line = SipCallControl.getInstance().getMineExtensionLine();
        return line == null ? null : line.getId();
    }

    /** A call is in progress, so actions on the lists wait. */
    public boolean isBusy() {
        return hasActiveCalls();
    }

    public boolean isActionBlocked() {
        return isServiceStopped();
    }

    /** The phone service runs, so a call can be placed; else the user is told. */
    public boolean checkAvailable(android.content.Context context) {
        return !isServiceStopped();
    }

    public boolean isReadyToDial(android.content.Context context) {
        return checkAvailable(context) && !isInPhoneCall();
    }

    /** The number can be called: it has digits. */
    public boolean isCallable(String number) {
        return number != null && number.matches(".*[0-9].*");
    }

    /** Calls the number last dialled on the dial pad, if there is one. */
    public void fastDial() {
        ISIPCallAPI api = api();
        String number = com.zipow.videobox.util.PreferenceUtil.readStringValue("PBX_LAST_DIALED_NUMBER", null);
        if (api != null && number != null) {
            api.callPeer(number);
        }
    }

    /** Calls placed through the user's own phone number (calling from a landline). */
    public boolean isCulEnabled() {
        return outboundMode;
    }

    /** The phone service runs. */
    public boolean isPbxEnabled() {
        return !isServiceStopped();
    }

    public boolean isMeetingRequestCall(String callId) {
        return callId != null && meetingRequests.containsKey(callId);
    }

    public app.meeting.MeetingRequest getMeetingRequest(String callId) {
        return callId == null ? null : meetingRequests.get(callId);
    }

    /** A request to move this call into a meeting arrived. */
    public void addMeetingRequest(app.meeting.MeetingRequest request) {
        meetingRequests.put(request.callId, request);
    }

    public void showErrorDialog(String title, String message, int duration) {
        showErrorMessage(title, message, duration);
    }
}
