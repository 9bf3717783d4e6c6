/** Stand-in for the Zoom SDK class com.zipow.videobox.common.pt.ZMNativeSsoCloudInfo (not served by any registry): only the members this app calls. */
package com.zipow.videobox.common.pt;

public class ZMNativeSsoCloudInfo {
}
