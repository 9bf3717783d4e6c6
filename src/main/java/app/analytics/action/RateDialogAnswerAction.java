/*
 * Holds the user's answer string and forwards it unchanged to the supplied Logbook.Book's
 * rate-dialog answer logging call on apply.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class RateDialogAnswerAction implements Logbook.Action {

    public final String answer;

    public RateDialogAnswerAction(String answer) {
        this.answer = answer;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logRateDialogAnswer(answer);
    }
}
