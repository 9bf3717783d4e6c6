/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.GroupAction (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class GroupAction {
    public java.util.List getNotAllowBuddies() { return null; }
}
