/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.qa.ZoomQAComponent (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.qa;

/** The meeting's questions, oldest first; a question asked is open until it is answered or dismissed (which the stand-in engine never does). */
public class ZoomQAComponent {
    private final java.util.List<ZoomQAQuestion> questions = new java.util.ArrayList<>();

    /** Asks a question in the meeting; returns its id. */
    public synchronized java.lang.String addQuestion(java.lang.String text, boolean anonymously) {
        ZoomQAQuestion question = new ZoomQAQuestion("question-" + (questions.size() + 1), text);
        questions.add(question);
        return question.getItemID();
    }
    public boolean isJIDMyself(java.lang.String p0) { return false; }
    public java.lang.String getUserNameByJID(java.lang.String p0) { return null; }
    public synchronized int getQuestionCount() { return questions.size(); }
    public synchronized int getMyQuestionCount() { return questions.size(); }
    public synchronized int getOpenQuestionCount() { return questions.size(); }
    public int getAnsweredQuestionCount() { return 0; }
    public int getDismissedQuestionCount() { return 0; }
    public synchronized com.zipow.videobox.confapp.qa.ZoomQAQuestion getOpenQuestionAt(int p0) { return p0 >= 0 && p0 < questions.size() ? questions.get(p0) : null; }
    public com.zipow.videobox.confapp.qa.ZoomQAQuestion getAnsweredQuestionAt(int p0) { return null; }
    public com.zipow.videobox.confapp.qa.ZoomQAQuestion getDismissedQuestionAt(int p0) { return null; }
    public com.zipow.videobox.confapp.qa.ZoomQABasicItem getAnswerByID(java.lang.String p0) { return null; }
    public com.zipow.videobox.confapp.qa.ZoomQABasicItem getQuestionByID(java.lang.String p0) { return null; }
    public com.zipow.videobox.confapp.qa.ZoomQABuddy getBuddyByNodeID(long p0) { return null; }
    public java.lang.String getMyJID() { return null; }
    public long getUserNodeIDByJID(java.lang.String p0) { return 0L; }
}
