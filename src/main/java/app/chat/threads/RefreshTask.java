/*
 * Refreshes the chat panel controller's data first, then its UI, so the UI shows the new data.
 */
package app.chat.threads;

public class RefreshTask implements Runnable {
    public final ChatPanelController controller;

    public RefreshTask(ChatPanelController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.refreshData();
        controller.refreshUi();
    }
}
