/*
 * Question row whose getType reports 5, otherwise identical to its QuestionItem base.
 */
package app.qa.item;

import com.zipow.videobox.confapp.qa.ZoomQAQuestion;

public class DismissedQuestionItem extends QuestionItem{

    public DismissedQuestionItem(String text, ZoomQAQuestion question) {
        super(text, question);
        this.type = 5;
    }
}
