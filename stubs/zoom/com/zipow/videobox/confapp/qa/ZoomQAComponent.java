/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.qa.ZoomQAComponent (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.qa;

public class ZoomQAComponent {
    public boolean isJIDMyself(java.lang.String p0) { return false; }
    public java.lang.String getUserNameByJID(java.lang.String p0) { return null; }
    public int getQuestionCount() { return 0; }
    public int getMyQuestionCount() { return 0; }
    public int getOpenQuestionCount() { return 0; }
    public int getAnsweredQuestionCount() { return 0; }
    public int getDismissedQuestionCount() { return 0; }
    public com.zipow.videobox.confapp.qa.ZoomQAQuestion getOpenQuestionAt(int p0) { return null; }
    public com.zipow.videobox.confapp.qa.ZoomQAQuestion getAnsweredQuestionAt(int p0) { return null; }
    public com.zipow.videobox.confapp.qa.ZoomQAQuestion getDismissedQuestionAt(int p0) { return null; }
    public com.zipow.videobox.confapp.qa.ZoomQABasicItem getAnswerByID(java.lang.String p0) { return null; }
    public com.zipow.videobox.confapp.qa.ZoomQABasicItem getQuestionByID(java.lang.String p0) { return null; }
    public com.zipow.videobox.confapp.qa.ZoomQABuddy getBuddyByNodeID(long p0) { return null; }
    public java.lang.String getMyJID() { return null; }
    public long getUserNodeIDByJID(java.lang.String p0) { return 0L; }
}
