/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.RendererUnitInfo (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class RendererUnitInfo {
    public float height;
    public float width;
}
