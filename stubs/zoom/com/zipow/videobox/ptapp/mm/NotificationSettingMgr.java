/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.NotificationSettingMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class NotificationSettingMgr {
    public java.util.List getKeywordSetting() { return null; }
    public void applyKeyword(java.util.List p0, java.lang.Object p1) { }
    public void applyKeyword(java.util.ArrayList p0, java.util.ArrayList p1) { }
    public java.util.List getPersonSetting() { return null; }
    public boolean applyPersonSetting(java.util.List p0, java.util.List p1) { return false; }
}
