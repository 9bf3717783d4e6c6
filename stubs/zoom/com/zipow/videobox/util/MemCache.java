/** Stand-in for the Zoom SDK class com.zipow.videobox.util.MemCache (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class MemCache<K, V> {
}
