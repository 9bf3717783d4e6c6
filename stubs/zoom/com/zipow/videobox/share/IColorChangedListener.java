/** Stand-in for the Zoom SDK class com.zipow.videobox.share.IColorChangedListener (not served by any registry): only the members this app calls. */
package com.zipow.videobox.share;

public interface IColorChangedListener extends us.zoom.androidlib.util.IListener {
}
