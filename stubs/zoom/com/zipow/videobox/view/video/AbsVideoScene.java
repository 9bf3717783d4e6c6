/** Stand-in for the Zoom SDK class com.zipow.videobox.view.video.AbsVideoScene (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.video;

public class AbsVideoScene {
}
