/*
 * Binds the toolbar and app bar, removes the bar's elevation at construction, and applies the
 * background color plus a 2dp elevation in both collapsed and expanded states. Colors arrive
 * through setColors; until then white is used. onCollapsed and onExpanded ignore the animate flag
 * and call collapseStaticContent and expandStaticContent, which subclasses extend.
 */
package com.brivivel.android.app.widget.behavior.animators;

import com.brivivel.android.app.R;
import android.animation.Animator;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Action0;
import com.google.android.material.appbar.AppBarLayout;

import androidx.core.graphics.ColorUtils;

public abstract class BaseToolbarAnimator extends AbstractCollapsibleTitleAnimator implements ColorsPresenter.View {

    private int defaultElevation;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.appbar)
    public AppBarLayout appBar;

    private AppearanceSettings.Colors colors;

    public BaseToolbarAnimator(View view) {
        super();
        // Binding must run first because appBar is only filled by it.
        ButterKnife.bind(this, view);
        appBar.setElevation(0);
        // 2dp converted to pixels for the current display; applied on each collapse or expand.
        defaultElevation = Utils.dipToPixels(view.getContext(), 2.0F);
    }

    @Override
    public void setColors(AppearanceSettings.Colors colors) {
        this.colors = colors;
        // Only the collapsed state is refreshed here: setCollapsed(true) reapplies collapsed
        // content without animation. An expanded bar keeps its old color until the next state
        // change.
        if(isCollapsed()){
            //update ui
            setCollapsed(true);
        }
    }

    private void animateTitleBackground(boolean toTransparent, Action0 onEnd) {
        int colorFrom = colors.background();
        if (toTransparent) {
            colorFrom = ColorUtils.setAlphaComponent(colorFrom, 0);
        }
        int colorTo = toTransparent ? colors.background() : ColorUtils.setAlphaComponent(colors.background(), 0);
        Animator animator = AnimationUtils.changeColor(appBar, "backgroundColor", colorFrom, colorTo);
        animator.addListener(new AnimationUtils.CommonAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd.call();
            }
        });
        animator.start();
    }

    public void collapseStaticContent() {
        // Falls back to white while setColors has not been called.
        appBar.setBackgroundColor(colors != null ? colors.background() : Color.WHITE);
        appBar.setElevation(defaultElevation);
        // Clears the Toolbar's built-in title.
        toolbar.setTitle("");
    }

    public void expandStaticContent() {
        appBar.setBackgroundColor(colors != null ? colors.background() : Color.WHITE);
        appBar.setElevation(defaultElevation);
    }

    @Override
    public void onCollapsed(boolean animate) {
        collapseStaticContent();
    }

    @Override
    public void onExpanded(boolean animate) {
        expandStaticContent();
    }
}
