/** Stand-in for the Zoom SDK class com.zipow.videobox.util.LazyLoadDrawable (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class LazyLoadDrawable {
    public void setMaxArea(int p0) { }
}
