package app.chat.threads;

import android.content.Context;
import android.view.View;

import com.zipow.videobox.view.mm.MMCommentsRecyclerView;

/** The chat panel's controller: refreshes the panel's list and views when a posted refresh runs. */
public abstract class ChatPanelController {
    /** The reply input, off while the comments load. */
    public View inputView;
    /** The thread's comment list. */
    public MMCommentsRecyclerView commentsRecyclerView;

    public abstract Context getContext();

    public abstract void refreshList();

    public abstract void updateViews();

    public abstract void refreshData();

    public abstract void refreshUi();

    public abstract void refreshViews();
}
