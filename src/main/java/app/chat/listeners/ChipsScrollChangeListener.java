/*
 * Shows the search label only when the chip scroll view has reached its resting edge, and hides it
 * otherwise, with separate arithmetic for right-to-left and left-to-right layouts.
 */
package app.chat.listeners;

import android.view.View;

import com.brivivel.android.app.fragments.chat.ChipsScrollHelper;
import com.brivivel.android.app.widget.HorizontalScrollView;

public final class ChipsScrollChangeListener implements HorizontalScrollView.OnScrollChangeListener {

    public final ChipsScrollHelper helper;

    public ChipsScrollChangeListener(ChipsScrollHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        final boolean scrollFinished;
        // In RTL the scroll is finished once scrollX reaches chipGroup right plus padding minus
        // view width; e.g. 900 + 20 − 600 = 320, so scrollX 320 shows the label and 300 hides it.
        if (helper.getSearchLabel().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            final int labelRight = helper.getChipGroup().getRight() + helper.getScrollView().getPaddingRight();
            final int maxAllowedScroll = labelRight - helper.getScrollView().getWidth();
            scrollFinished = maxAllowedScroll - scrollX <= 0;
        } else {
            // In LTR the label shows while scrollX is within its end padding, e.g. paddingEnd 16:
            // scrollX 10 shows it, 40 hides it.
            scrollFinished = scrollX - helper.getSearchLabel().getPaddingEnd() <= 0;
        }
        // INVISIBLE keeps the label's layout space, so hiding it does not shift the chips.
        helper.getSearchLabel().setVisibility(scrollFinished ? View.VISIBLE : View.INVISIBLE);
    }
}
