/*
 * Question row with getType 4 that adds a pinned flag and a position; the inherited equals and
 * hashCode ignore both.
 */
package app.qa.item;

import com.zipow.videobox.confapp.qa.ZoomQAQuestion;

public class PinnedQuestionItem extends QuestionItem {
    public boolean pinned;
    public int position;

    public PinnedQuestionItem(String text, ZoomQAQuestion question, boolean pinned, int position){
        super(text,question);
        this.type = 4;
        this.pinned = pinned;
        this.position = position;
    }
}
