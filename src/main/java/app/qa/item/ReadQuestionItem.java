/*
 * Question row whose getType reports 6, otherwise identical to its QuestionItem base.
 */
package app.qa.item;

import com.zipow.videobox.confapp.qa.ZoomQAQuestion;

public class ReadQuestionItem extends QuestionItem {
    public ReadQuestionItem(String text, ZoomQAQuestion question) {
        super(text, question);
        this.type = 6;
    }
}
