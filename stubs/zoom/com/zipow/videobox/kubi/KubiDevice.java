/** Stand-in for the Zoom SDK class com.zipow.videobox.kubi.KubiDevice (not served by any registry): only the members this app calls. */
package com.zipow.videobox.kubi;

public class KubiDevice {
}
