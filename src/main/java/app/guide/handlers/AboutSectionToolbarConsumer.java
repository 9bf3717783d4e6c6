/*
 * Applies appearance colors to the about-section fragment's collapsing toolbar each time a Colors
 * value arrives. The foreground color tints the back arrow and the menu icons, the background
 * color fills the collapsing toolbar layout, and the text color is used for the collapsed,
 * expanded and toolbar titles.
 */
package app.guide.handlers;

import android.content.res.ColorStateList;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.guide.AboutSectionCollapsingToolbarFragment;
import com.brivivel.android.app.utils.MenuTint;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class AboutSectionToolbarConsumer implements Consumer {
    public final AboutSectionCollapsingToolbarFragment fragment;

    public AboutSectionToolbarConsumer(AboutSectionCollapsingToolbarFragment aboutSectionCollapsingToolbarFragment) {
        this.fragment = aboutSectionCollapsingToolbarFragment;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        AboutSectionCollapsingToolbarFragment fragment = this.fragment;
        AppearanceSettings.Colors colors = (AppearanceSettings.Colors) obj;
        fragment.toolbar.setNavigationIcon(Utils.tintedDrawable(fragment.getContext(), R.drawable.ic_arrow_back, colors.foreground()));
        // The navigation listener is set again on every emission. Each new
        // AboutSectionCloseListener replaces the previous one, so the back arrow closes the
        // fragment.
        fragment.toolbar.setNavigationOnClickListener(new AboutSectionCloseListener(fragment));
        MenuTint.colorIcons(fragment.toolbar, colors.foreground());
        fragment.collapsingToolbarLayout.setBackgroundColor(colors.background());
        fragment.collapsingToolbarLayout.setCollapsedTitleTextColor(colors.text());
        // The expanded title takes a ColorStateList, so the single text color is wrapped into a
        // one-state list.
        fragment.collapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(colors.text()));
        fragment.toolbar.setTitleTextColor(colors.text());
    }
}
