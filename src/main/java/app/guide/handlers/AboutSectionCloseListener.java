/*
 * Click listener that closes the about-section fragment it was built with. It ignores the clicked
 * view, and AboutSectionToolbarConsumer installs it as the toolbar's navigation listener.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.fragments.guide.AboutSectionCollapsingToolbarFragment;

public final class AboutSectionCloseListener implements View.OnClickListener {
    public final AboutSectionCollapsingToolbarFragment fragment;

    public AboutSectionCloseListener(AboutSectionCollapsingToolbarFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.closeFragment();
    }
}
