/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.SdkConfUIBridge (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;

/** Hands the conference events of the stand-in engine to the registered listeners, in order, on the main thread. */
public class SdkConfUIBridge {
    private static SdkConfUIBridge instance;
    private static int glRunTaskCount;
    private final ListenerList listeners = new ListenerList();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized SdkConfUIBridge getInstance() {
        if (instance == null) {
            instance = new SdkConfUIBridge();
        }
        return instance;
    }

    public static synchronized void incrementGLRunTaskCount() { glRunTaskCount++; }
    public static synchronized void decrementGLRunTaskCount() { glRunTaskCount--; }

    public void addListener(ISDKConfUIListener listener) { listeners.a(listener); }
    public void removeListener(ISDKConfUIListener listener) { listeners.c(listener); }

    /** The node ids of the users in the running conference. */
    public List<Long> getUserList() {
        // This stub lists only the local user, or nobody when ConfMgr has no myself, unlike the
        // SDK, which lists every user in the conference.
        List<Long> users = new ArrayList<>();
        CmmUser myself = ConfMgr.getInstance().getMyself();
        if (myself != null) {
            users.add(myself.getNodeId());
        }
        return users;
    }

    public void notifyConfStatusChanged(final int status) {
        mainHandler.post(() -> {
            for (IListener listener : listeners.b()) {
                ((ISDKConfUIListener) listener).onConfStatusChanged(status);
            }
        });
    }

    public void notifyConfStatusChanged2(final int status, final long value) {
        mainHandler.post(() -> {
            for (IListener listener : listeners.b()) {
                ((ISDKConfUIListener) listener).onConfStatusChanged2(status, value);
            }
        });
    }

    public void notifyChatMessageReceived(final ConfChatMessage message, final String senderName) {
        mainHandler.post(() -> {
            for (IListener listener : listeners.b()) {
                ((ISDKConfUIListener) listener).onChatMessageReceived(message.getMessageID(), 0L, senderName,
                        message.getSenderID(), null, message.getMessageContent(), message.getTimeStamp());
            }
        });
    }

    public interface ISDKConfUIListener extends IListener {
        default boolean onChatMessageReceived(String guid, long msgId, String senderName, long senderId, String receiverName, String content, long time) { return false; }
        default void onConfSilentModeChangedNotification(boolean silentMode, List<Long> users, boolean self) { }
        default boolean onConfStatusChanged(int status) { return false; }
        default boolean onConfStatusChanged2(int status, long value) { return false; }
        default void onDeviceStatusChanged(int type, int status) { }
        default void onJoinConfConfirmMeetingInfo(boolean needPassword, boolean needUserName, boolean isWebinar) { }
        default void onJoinConfConfirmMeetingStatus(boolean needPassword, boolean needUserName) { }
        default void onJoinConfConfirmPasswordValidateResult(boolean isMeetingPassword, boolean succeeded) { }
        default boolean onUserEvent(int type, long userId, int value) { return false; }
        default boolean onUserJoinEvent(List<Long> users) { return false; }
        default boolean onUserLeftEvent(List<Long> users) { return false; }
        default boolean onUserStatusChanged(int status, long userId, int value) { return false; }
        default void onWebinarNeedRegister(boolean needRegister) { }
        default void onAudioSourceTypeChanged(int type) { }
        default void onAnnotateStartedUp(boolean started, long shareUserId) { }
        default void onAnnotateShutDown() { }
    }

    public static class SimpleSDKConfUIListener implements ISDKConfUIListener {
    }
}
