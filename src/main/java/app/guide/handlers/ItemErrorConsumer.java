/*
 * Error handler for loading an item: it passes the Throwable to Utils.userError with the localized
 * cannot-open message and a fixed log text, plus an ItemDismissListener so that dismissing what
 * userError shows also closes the item fragment.
 */
package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class ItemErrorConsumer implements Consumer {

    public final GuideItemFragment fragment;

    public ItemErrorConsumer(GuideItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        GuideItemFragment guideItemFragment = this.fragment;
        Throwable error = (Throwable)obj;
        Utils.userError(guideItemFragment.getContext(), error,
                guideItemFragment.getString(R.string.cant_open_details_screen), "Unable to find item object",
                new ItemDismissListener(guideItemFragment));
    }

}
