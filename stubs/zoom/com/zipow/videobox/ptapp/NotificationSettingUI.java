/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.NotificationSettingUI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class NotificationSettingUI {
    public static com.zipow.videobox.ptapp.NotificationSettingUI getInstance() { return null; }
    public void addListener(com.zipow.videobox.ptapp.NotificationSettingUI.SimpleNotificationSettingUIListener p0) { }
    public void removeListener(com.zipow.videobox.ptapp.NotificationSettingUI.SimpleNotificationSettingUIListener p0) { }
    public static class SimpleNotificationSettingUIListener {
    }
}
