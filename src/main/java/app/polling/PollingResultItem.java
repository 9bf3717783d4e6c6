/*
 * Plain holder for one question's text, type and answers, plus a flag for showing vote counts; the
 * fragment fills it and the adapter reads it.
 */
package app.polling;

import java.util.ArrayList;

public class PollingResultItem {
    
    public static class Answer {
        public String text;
        
        public int count;
        
        public float percent;
        
        public Answer(String text, int count, float percent) {
            this.text = text;
            this.count = count;
            this.percent = percent;
        }
    }

    public String text;
    
    public ArrayList<Answer> answers;
    
    public int type = 0;
    
    public boolean showVotes = true;
    
    public PollingResultItem() {
        answers = new ArrayList<Answer>();
    }
    
    public void addAnswer(Answer answer) {
        answers.add(answer);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the answer list.
     */
    public Answer getAnswer(int index) {
        return answers.get(index);
    }
    
}
