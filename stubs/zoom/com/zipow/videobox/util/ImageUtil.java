/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ImageUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ImageUtil {
}
