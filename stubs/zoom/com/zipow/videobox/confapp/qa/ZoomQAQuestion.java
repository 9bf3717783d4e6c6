/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.qa.ZoomQAQuestion (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.qa;

/** A question of the meeting: its id and text. */
public class ZoomQAQuestion {
    private final java.lang.String id;
    private final java.lang.String text;

    public ZoomQAQuestion(java.lang.String id, java.lang.String text) {
        this.id = id;
        this.text = text;
    }

    public java.lang.String getText() { return text; }
    public boolean amILiveAnswering() { return false; }
    public int getLiveAnsweringCount() { return 0; }
    public java.lang.String getLiveAnsweringJIDAt(int p0) { return null; }
    public java.lang.String getItemID() { return id; }
    public boolean isMarkedAsDismissed() { return false; }
    public int getAnswerCount() { return 0; }
    public com.zipow.videobox.confapp.qa.ZoomQAAnswer getAnswerAt(int p0) { return null; }
    public boolean hasLiveAnswers() { return false; }
    public int getState() { return 0; }
}
