/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.ZoomContact (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class ZoomContact {
}
