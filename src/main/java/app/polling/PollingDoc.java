package app.polling;

/**
 * One poll and its questions. The callers shown here treat a null question or polling name as
 * something to skip or replace.
 */
public interface PollingDoc {
    /**
     * ID of polling
     */
    public String getPollingId();

    /**
     * Name of polling
     */
    public String getPollingName();

    /**
     * Polling state
     */
    public int getPollingState();

    /**
     * Polling state of the current user
     */
    public int getMyPollingState();

    public int getTotalVotedUserCount();

    /**
     * Number of questions
     */
    public int getQuestionCount();

    /**
     * Index runs from 0 to getQuestionCount() - 1; callers here skip a null result.
     */
    public PollQuestion getQuestionAt(int index);

    public PollQuestion getQuestionById(String questionId);
}
