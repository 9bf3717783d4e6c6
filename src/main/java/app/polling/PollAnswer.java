/*
 * Read-only view of one poll answer, plus a checked flag that callers can set.
 */
package app.polling;

public interface PollAnswer {
    public String getAnswerId();

    public String getAnswerText();

    public int getSelectedCount();

    public boolean isChecked();

    public void setChecked(boolean enabled);
}
