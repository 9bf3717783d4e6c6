/** Stand-in for the Zoom SDK class com.zipow.videobox.view.video.AbsVideoSceneMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.video;

public class AbsVideoSceneMgr {
}
