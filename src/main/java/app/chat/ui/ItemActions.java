package app.chat.ui;

/** The actions offered on a chat list row (call, ...), reported with the row's id. */
public final class ItemActions {
    private ItemActions() {
    }

    public interface ItemActionListener2 {
        /** @param action 2: call */
        void onAction(String itemId, int action);
    }
}
