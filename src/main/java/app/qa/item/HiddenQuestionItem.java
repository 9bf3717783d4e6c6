/*
 * Question row whose getType reports 8, otherwise identical to its QuestionItem base.
 */
package app.qa.item;

import com.zipow.videobox.confapp.qa.ZoomQAQuestion;

public class HiddenQuestionItem extends QuestionItem {
    public HiddenQuestionItem(String text, ZoomQAQuestion question) {
        super(text,question);
        this.type = 8;
    }
}
