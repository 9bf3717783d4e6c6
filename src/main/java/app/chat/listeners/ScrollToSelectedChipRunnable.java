/*
 * Runnable that smoothly scrolls the chip scroll view horizontally to the search input's left
 * edge.
 */
package app.chat.listeners;

import com.brivivel.android.app.fragments.chat.ChipsScrollHelper;
import com.brivivel.android.app.widget.HorizontalScrollView;

public final class ScrollToSelectedChipRunnable implements Runnable {

    public final HorizontalScrollView scrollView;
    public final ChipsScrollHelper helper;

    public ScrollToSelectedChipRunnable(HorizontalScrollView scrollView, ChipsScrollHelper helper) {
        this.scrollView = scrollView;
        this.helper = helper;
    }

    @Override
    public void run() {
        // getLeft() is read when run() executes, so the target matches the layout at that moment;
        // y stays 0 because only horizontal scrolling applies.
        scrollView.smoothScrollTo(helper.getSearchInput().getLeft(), /*y*/0);
    }
}
