/*
 * Question row with getType 7 that adds a rank, which the inherited equals and hashCode ignore.
 */
package app.qa.item;

import com.zipow.videobox.confapp.qa.ZoomQAQuestion;

public class RankedQuestionItem extends QuestionItem {
    public int rank;

    public RankedQuestionItem(String text, ZoomQAQuestion question, int rank) {
        super(text, question);
        this.type = 7;
        this.rank = rank;
    }
}
