/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.RendererUnitInfo (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class RendererUnitInfo {
    public int e;
    public float height;
    public float width;
    public RendererUnitInfo() {
    }
    public RendererUnitInfo(int p0, int p1, int p2, int p3) {
    }
}
