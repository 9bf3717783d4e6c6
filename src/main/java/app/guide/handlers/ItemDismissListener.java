/*
 * Dialog dismiss listener that closes the given GuideItemFragment whenever the dialog goes away,
 * which is how ItemErrorConsumer makes a dismissed error also leave the item screen.
 */
package app.guide.handlers;

import android.content.DialogInterface;

import com.brivivel.android.app.fragments.guide.GuideItemFragment;

public final class ItemDismissListener implements DialogInterface.OnDismissListener {

    public final GuideItemFragment fragment;

    public ItemDismissListener(GuideItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        GuideItemFragment guideItemFragment = this.fragment;
        guideItemFragment.closeFragment();
    }
}
