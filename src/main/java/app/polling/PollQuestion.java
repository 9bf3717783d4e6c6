/*
 * One poll question with its text and type; its answers are fetched by index or by id.
 */
package app.polling;

public interface PollQuestion {
    public String getQuestionId();

    public String getQuestionText();

    public int getQuestionType();

    public int getAnswerCount();

    public PollAnswer getAnswerAt(int index);

    public PollAnswer getAnswerById(String id);
}
