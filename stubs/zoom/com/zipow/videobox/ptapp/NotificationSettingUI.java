/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.NotificationSettingUI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class NotificationSettingUI {
    private static NotificationSettingUI instance;
    public static synchronized com.zipow.videobox.ptapp.NotificationSettingUI getInstance() { if (instance == null) { instance = new NotificationSettingUI(); } return instance; }
    public void addListener(com.zipow.videobox.ptapp.NotificationSettingUI.SimpleNotificationSettingUIListener p0) { }
    public void removeListener(com.zipow.videobox.ptapp.NotificationSettingUI.SimpleNotificationSettingUIListener p0) { }
    public static class SimpleNotificationSettingUIListener {
        public void OnKeyWordSettingUpdated() { }
        public void OnHLPersonSettingUpdated() { }
    }
}
