/*
 * Click handler that sends action 2 with the holder's item id to the holder's listener, and
 * ignores the click when either is missing.
 */
package app.chat.ui;

import android.view.View;

public class CallClickListener implements View.OnClickListener {
    public final ActionHolder owner;

    public CallClickListener(ActionHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ItemActions.ItemActionListener2 listener = owner.actionListener;
        if (listener != null && owner.itemData != null) {
            listener.onAction(owner.itemData.getId(), 2);
        }
    }
}
