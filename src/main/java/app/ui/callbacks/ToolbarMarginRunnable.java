/*
 * Runnable that sets the collapsing toolbar's expanded-title bottom margin to the subtitle view's
 * measured height plus the subtitle's own bottom margin.
 */
package app.ui.callbacks;

import android.view.ViewGroup;

import com.brivivel.android.app.fragments.RequestDemoFragment;

public final class ToolbarMarginRunnable implements Runnable {
    public final RequestDemoFragment fragment;

    public ToolbarMarginRunnable(RequestDemoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This reads the measured height, so it only gives a real value after the subtitle has been
     * measured. For example, a height of 48 px plus a margin of 8 px gives a 56 px title margin.
     */
    @Override
    public void run() {
        // Leave room below the expanded title for the subtitle view
        this.fragment.vCollapsingToolbarLayout.setExpandedTitleMarginBottom(this.fragment.vExpandedSubtitle.getMeasuredHeight()
                + ((ViewGroup.MarginLayoutParams) this.fragment.vExpandedSubtitle.getLayoutParams()).bottomMargin);
    }
}
