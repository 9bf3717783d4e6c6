package app.chat.ui;

import android.content.Context;

import app.widget.SelectableItem;

/**
 * A contact's phone number in a pick list: its label (mobile, work...) and the number.
 */
public class PhoneNumberItem implements SelectableItem {
    public final String label;
    public final String number;

    public PhoneNumberItem(String label, String number) {
        this.label = label;
        this.number = number;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getName() {
        return number;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void attach(Context ctx) {
    }
}
