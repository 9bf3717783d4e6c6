/*
 * Runnable that copies the close view's current width into its mFixedWidth field each time it
 * runs.
 */
package app.chat.ui;

import com.zipow.videobox.view.SimpleAnimCloseView;

public class WidthUpdater implements Runnable {

    public final SimpleAnimCloseView closeView;

    public WidthUpdater(SimpleAnimCloseView closeView) {
        this.closeView = closeView;
    }

    @Override
    public void run() {
        closeView.mFixedWidth = closeView.getWidth();
    }
}
