/*
 * Switches a toolbar title between a default title and an expanded title with subtitle and
 * optional avatar for a guide item. The bar counts as collapsed while the guide title view's
 * bottom on screen lies below the app bar's bottom. The toolbar title and guide title views are
 * injected during the superclass constructor.
 */
package com.brivivel.android.app.widget.behavior.animators;

import com.brivivel.android.app.R;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.widget.CustomToolbarTitle;

public abstract class AbstractGuideItemTitleAnimator extends BaseToolbarAnimator {

    private final String defaultTitle;
    private final String expandTitle;
    private final String subtitle;

    @BindView(R.id.toolbar_title)
    public CustomToolbarTitle title;

    @BindView(R.id.guide_title)
    public View vTitle;

    public AbstractGuideItemTitleAnimator(View root, String defaultTitle, String expandTitle, String subtitle) {
        super(root);
        this.defaultTitle = defaultTitle;
        this.expandTitle = expandTitle;
        this.subtitle = subtitle;
    }

    public abstract boolean hasAvatar();

    @Override
    public void collapseStaticContent() {
        super.collapseStaticContent();
        title.setTitle(defaultTitle);
        title.setSubtitle("");
        title.hideAvatar();
    }

    @Override
    public void expandStaticContent() {
        super.expandStaticContent();
        // With a null expandTitle the expanded state keeps the collapsed text and only gets the
        // superclass background and elevation.
        if (expandTitle != null) {
            title.setTitle(expandTitle);
            title.setSubtitle(subtitle);
            if (hasAvatar()) {
                title.showAvatar();
            }
        }
    }

    @Override
    public boolean needCollapse() {
        int[] array = new int[2];
        vTitle.getLocationOnScreen(array);
        int[] appbar = new int[2];
        appBar.getLocationOnScreen(appbar);
        // A guide title at y 500 with height 80 ends at 580; an app bar at y 0 with height 168
        // ends at 168, so 580 > 168 gives true. Once the title's bottom scrolls up to 160, it
        // gives false.
        return array[1] + vTitle.getMeasuredHeight() > appbar[1] + appBar.getMeasuredHeight();
    }
}
