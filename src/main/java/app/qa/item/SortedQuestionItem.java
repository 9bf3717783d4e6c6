/*
 * Question row with getType 3 whose sortOrder, unlike the extra fields of other subclasses, joins
 * text and type in equals and hashCode.
 */
package app.qa.item;

import com.zipow.videobox.confapp.qa.ZoomQAQuestion;

public class SortedQuestionItem extends QuestionItem {
    public int sortOrder;
    public SortedQuestionItem(String text, ZoomQAQuestion question, int sortOrder){
        super(text,question);
        this.type = 3;
        this.sortOrder = sortOrder;
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SortedQuestionItem.class != obj.getClass()) {
            return false;
        }
        if(!super.equals(obj)){
            return false;
        }
        SortedQuestionItem that = (SortedQuestionItem) obj;

        // Two items with text A but sortOrder 1 and 2 pass the inherited checks and fail only
        // here.
        return sortOrder == that.sortOrder;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixing sortOrder into the inherited hash keeps equal items at equal hashes.
        result = 31 * result + sortOrder;
        return result;
    }
}
