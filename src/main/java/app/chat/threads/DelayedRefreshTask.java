/*
 * Runnable that refreshes the ChatPanelController's list and then its views, in that order.
 */
package app.chat.threads;

public class DelayedRefreshTask implements Runnable {
    public final ChatPanelController owner;

    public DelayedRefreshTask(ChatPanelController controller)
    {
        owner = controller;
    }

    @Override
    public void run()
    {
        owner.refreshList();
        owner.updateViews();
    }
}
