/*
 * Base for question rows in a multi-type list: each subclass constructor sets type, which getType
 * reports, next to the display text and the question object. Equality and hashing use only the
 * runtime class, type and text.
 */
package app.qa.item;

import com.zipow.videobox.confapp.qa.ZoomQAQuestion;

import app.widget.adapter.MultiTypeItem;

public abstract class QuestionItem implements MultiTypeItem {
    public int type;
    public String text;
    public ZoomQAQuestion question;

    public QuestionItem(String text, ZoomQAQuestion question) {
        this.text = text;
        this.question = question;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QuestionItem that = (QuestionItem) obj;
        if(type != that.type){
            return false;
        }
        // Text is compared null-safely and question is ignored, so two NewQuestionItems with text
        // Hi but different questions are equal.
        return text != null ? text.equals(that.text) : that.text == null;
    }
    @Override
    public int hashCode() {
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + type;
        return result;
    }

}
