/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.ConfDataHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class ConfDataHelper {
    public boolean ismIsShowMyVideoInGalleryView() { return false; }
    public void setmIsAutoCalledOrCanceledCall(boolean p0) { }
    public void setmIsNeedHandleCallOutStatusChangedInMeeting(boolean p0) { }
}
