/** Stand-in for the Zoom SDK class us.zoom.sdk.CustomizedNotificationData (not served by any registry): only the members this app calls. */
package us.zoom.sdk;

public class CustomizedNotificationData {
    public CustomizedNotificationData() {
    }
    public int titleId;
    public int contentId;
    public int smallIconId;
    public int smallIconForLorLaterId;
    public int largeIconId;
    public int contentIconId;

    public CustomizedNotificationData(int titleId, int contentId, int smallIconId, int smallIconForLorLaterId, int largeIconId, int contentIconId) {
        this.titleId = titleId;
        this.contentId = contentId;
        this.smallIconId = smallIconId;
        this.smallIconForLorLaterId = smallIconForLorLaterId;
        this.largeIconId = largeIconId;
        this.contentIconId = contentIconId;
    }
}
