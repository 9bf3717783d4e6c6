package app.chat.threads;

import android.content.Context;

/** The chat panel's controller: refreshes the panel's list and views when a posted refresh runs. */
public abstract class ChatPanelController {
    public abstract Context getContext();

    public abstract void refreshList();

    public abstract void updateViews();

    public abstract void refreshData();

    public abstract void refreshUi();
}
