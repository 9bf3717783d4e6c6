/*
 * Holds a help-center action string and forwards it to the supplied Logbook.Book's help-center
 * logging call on apply.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class HelpCenterAction implements Logbook.Action {

    public final String action;

    public HelpCenterAction(String action) {
        this.action = action;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logHelpCenterAction(action);
    }
}
