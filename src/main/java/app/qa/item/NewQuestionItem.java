/*
 * Question row whose getType reports 1, otherwise identical to its QuestionItem base.
 */
package app.qa.item;

import com.zipow.videobox.confapp.qa.ZoomQAQuestion;

public class NewQuestionItem extends QuestionItem {
    public NewQuestionItem(String text, ZoomQAQuestion question) {
        super(text, question);
        this.type = 1;
    }
}
