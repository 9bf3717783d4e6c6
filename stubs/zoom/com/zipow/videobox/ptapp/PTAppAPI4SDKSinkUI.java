/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.PTAppAPI4SDKSinkUI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class PTAppAPI4SDKSinkUI {
}
