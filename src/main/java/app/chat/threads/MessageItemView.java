/*
 * Base row of a message list that holds the bound message, a compact flag and up to six typed
 * listeners. Each listener setter takes an untyped object and stores it only under the role
 * interface it implements, so one object implementing several interfaces fills several slots,
 * while an object implementing none leaves that slot null. Rows read the slots back through the
 * matching getters before reporting a tap. The remaining setters accept their argument and keep
 * nothing.
 */
package app.chat.threads;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of the chat message list, bound to one message, and the listeners its parts report to. The list hands
 * every row one listener object; a row keeps it under each role that object takes on.
 */
public abstract class MessageItemView extends LinearLayout {

    public interface AvatarClickListener {
        void onAvatarClick(ChatMessageItem message);
    }

    public interface AvatarLongClickListener {
        boolean onAvatarLongClick(ChatMessageItem message);
    }

    public interface MessageListener {
        void onMessageClicked(ChatMessageItem message);
    }

    public interface OnContextMenuListener {
        boolean onContextMenu(View view, ChatMessageItem message);
    }

    public interface OnGiphyButtonClickListener {
        void onGiphyButtonClick(ChatMessageItem message, View button);
    }

    public interface OnStatusImageClickListener {
        void onStatusImageClick(ChatMessageItem message);
    }

    public ChatMessageItem messageItem;
    /** A tighter row, as in a message previewed over its context menu. */
    public boolean compactMode;
    private AvatarClickListener avatarClickListener;
    private AvatarLongClickListener avatarLongClickListener;
    private MessageListener messageListener;
    private OnContextMenuListener contextMenuListener;
    private OnGiphyButtonClickListener giphyButtonListener;
    private OnStatusImageClickListener statusImageListener;

    public MessageItemView(Context context) {
        super(context);
    }

    /** Builds the row's views; rows that inflate a layout do it here. */
    public void initView() {
    }

    /**
     * Once set, compact mode stays on, since nothing in this class turns it off.
     */
    public void enableCompactMode() {
        compactMode = true;
    }

    /**
     * Only stores the item; the row's views are not redrawn by this call.
     */
    public void setMessageItem(ChatMessageItem item) {
        messageItem = item;
    }

    public ChatMessageItem getMessageItem() {
        return messageItem;
    }

    public void setContextMenuVisible(ChatMessageItem item, boolean visible) {
    }

    /**
     * Marks the row through the view's own selected state, which drawable state lists in the row
     * can react to.
     */
    public void updateItemState(ChatMessageItem item, boolean selected) {
        setSelected(selected);
    }

    /** Where the row is on the screen. */
    public Rect getMessageLocationOnScreen() {
        // getLocationOnScreen fills the x and then the y of the top-left corner; adding width and
        // height gives the bounds, so a 300 by 80 row at (0, 400) yields (0, 400, 300, 480).
        int[] xy = new int[2];
        getLocationOnScreen(xy);
        return new Rect(xy[0], xy[1], xy[0] + getWidth(), xy[1] + getHeight());
    }

    /**
     * Returns the listener cast to the role, or null when it does not implement it; isInstance is
     * false for null too. An object implementing only MessageListener gives null for
     * AvatarClickListener and itself for MessageListener.
     */
    private static <T> T as(Class<T> role, Object listener) {
        return role.isInstance(listener) ? role.cast(listener) : null;
    }

    /**
     * Passing an object without this role clears any listener set before, because the slot is
     * overwritten with null.
     */
    public void setOnClickAvatarListener(Object listener) {
        avatarClickListener = as(AvatarClickListener.class, listener);
    }

    public AvatarClickListener getOnClickAvatarListener() {
        return avatarClickListener;
    }

    public void setOnLongClickAvatarListener(Object listener) {
        avatarLongClickListener = as(AvatarLongClickListener.class, listener);
    }

    public AvatarLongClickListener getOnLongClickAvatarListener() {
        return avatarLongClickListener;
    }

    public void setOnClickMessageListener(Object listener) {
        messageListener = as(MessageListener.class, listener);
    }

    public MessageListener getOnClickMessageListener() {
        return messageListener;
    }

    public void setOnShowContextMenuListener(Object listener) {
        contextMenuListener = as(OnContextMenuListener.class, listener);
    }

    public OnContextMenuListener getOnShowContextMenuListener() {
        return contextMenuListener;
    }

    public void setmOnClickGiphyBtnListener(Object listener) {
        giphyButtonListener = as(OnGiphyButtonClickListener.class, listener);
    }

    public OnGiphyButtonClickListener getmOnClickGiphyBtnListener() {
        return giphyButtonListener;
    }

    public void setOnClickStatusImageListener(Object listener) {
        statusImageListener = as(OnStatusImageClickListener.class, listener);
    }

    public OnStatusImageClickListener getOnClickStatusImageListener() {
        return statusImageListener;
    }

    /* Roles no row of this list reports to. */
    public void setOnClickCancelListenter(Object listener) {
    }

    public void setOnClickAddonListener(Object listener) {
    }

    public void setOnClickMeetingNOListener(Object listener) {
    }

    public void setmOnClickActionListener(Object listener) {
    }

    public void setmOnClickActionMoreListener(Object listener) {
    }

    public void setOnClickLinkPreviewListener(Object listener) {
    }

    public void setmOnClickTemplateActionMoreListener(Object listener) {
    }

    public void setmOnClickTemplateListener(Object listener) {
    }

    public void setOnClickReactionLabelListener(Object listener) {
    }
}
