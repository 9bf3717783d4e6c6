/*
 * Holds the source of a settings-menu click and forwards it to the supplied Logbook.Book's logging
 * call on apply.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class SettingsMenuClickAction implements Logbook.Action {

    public final String source;

    public SettingsMenuClickAction(String source) {
        this.source = source;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logSettingsMenuClick(source);
    }
}
