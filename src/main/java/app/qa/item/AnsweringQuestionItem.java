/*
 * Question row whose getType reports 2; text and question pass unchanged to QuestionItem.
 */
package app.qa.item;

import com.zipow.videobox.confapp.qa.ZoomQAQuestion;

public class AnsweringQuestionItem extends QuestionItem {
    public AnsweringQuestionItem(String text, ZoomQAQuestion question) {
        super(text, question);
        this.type = 2;
    }
}
