/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.bo.BOController (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.bo;

public class BOController {
    private static BOController instance;
    public static synchronized com.zipow.videobox.confapp.bo.BOController getInstance() { if (instance == null) { instance = new BOController(); } return instance; }
    public boolean leaveBO(long p0) { return false; }
    public boolean joinBO(long p0) { return false; }
    /**
     * This stub ignores the listener, so no breakout room callback ever reaches it, unlike the
     * SDK, which registers it.
     */
    public void addListener(com.zipow.videobox.confapp.bo.BOController.IBOUIListener p0) { }
    public boolean isBOStarted() { return false; }
    public boolean isInBOMeeting() { return false; }
    public static interface IBOUIListener extends us.zoom.androidlib.util.IListener {
        default void onBOInfoUpdated(java.lang.String p0) { }
        default void onBOMeetingRemoved(java.lang.String p0) { }
        default void onHasAdminRightsNotification(long p0) { }
        default void onHasAssistantRightsNotification(long p0) { }
        default void onHasAttendeeRightsNotification(long p0) { }
        default void onHasCreatorRightsNotification(long p0) { }
        default void onHasDataHelperRightsNotification(long p0) { }
        default void onLostAdminRightsNotification() { }
        default void onLostAssistantRightsNotification() { }
        default void onLostAttendeeRightsNotification() { }
        default void onLostCreatorRightsNotification() { }
        default void onLostDataHelperRightsNotification() { }
        default void onUnAssignedUserUpdated() { }
        default void onBOMeetingAdded(java.lang.String p0) { }
    }
}
