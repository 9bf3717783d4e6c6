package app.chat.ui;

import android.content.Context;

import app.widget.SelectableItem;

import com.zipow.videobox.ptapp.PTAppProtos;

/**
 * One of the user's own numbers to call from, in the dial pad's list of numbers.
 */
public class SipContactEntry implements SelectableItem {
    public final PTAppProtos.CountryCodePT numberEntry;
    public boolean selected;

    public SipContactEntry(PTAppProtos.CountryCodePT numberEntry) {
        this.numberEntry = numberEntry;
    }

    @Override
    public String getLabel() {
        return numberEntry.getDisplaynumber();
    }

    @Override
    public String getName() {
        return numberEntry.getNumber();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void attach(Context ctx) {
    }
}
