/*
 * Drives a card screen's toolbar as its app bar scrolls. Each time the header crosses between
 * fully collapsed and not, the toolbar title is swapped and a 300 ms animation of the toolbar
 * background and icon tints runs. onViewCreated must run first to bind the views and load the
 * layered background. updateColors must supply colors before the first crossing, because
 * animateToolbar reads them. onResume and onPause attach and detach the offset listener.
 * headerExpanded is the state shared by the listener, the animation end action and updateColors.
 */
package com.brivivel.android.app.widget.behavior.helpers;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.core.graphics.ColorUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CardToolbarAnimationHelper implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts true, so nothing happens on offset callbacks until the header first becomes fully
     * collapsed.
     */
    private final AtomicBoolean headerExpanded;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout toolbarLayout;

    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;

    @BindView(R.id.toolbar_frame)
    public FrameLayout toolbarFrame;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    private AppearanceSettings.Colors appColors;
    private LayerDrawable toolbarBackground;
    private String toolbarTitle;
    private View decorView;

    public CardToolbarAnimationHelper() {
        headerExpanded = new AtomicBoolean(true);
    }

    /**
     * Direction comes from headerExpanded, which the caller has already updated. On expand, layer
     * 1 fades from the background color to transparent and the icons go from foreground to white.
     * On collapse, everything runs the other way.
     */
    private void animateToolbar() {
        final int background = appColors.background();

        Animator collapsingBackground = createColorAnimator(toolbarBackground.getDrawable(1),
                "color", background, ColorUtils.setAlphaComponent(background, 0));
        Animator overflowColor = createColorAnimator(toolbar.getOverflowIcon(),
                "tint", appColors.foreground(), Color.WHITE);

        Animator navigationArrowColor = createColorAnimator(toolbar.getNavigationIcon(),
                "tint", appColors.foreground(), Color.WHITE);

        Animator animator = AnimationUtils.together(collapsingBackground, navigationArrowColor,
                overflowColor);
        animator.addListener(new AnimationUtils.CommonAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The layered drawable is put back at the start, because a finished collapse
                // replaces it with a plain color.
                toolbarFrame.setBackground(toolbarBackground);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // This is checked at the end, so a header that expanded again during the animation
                // keeps the layered background.
                if (!headerExpanded.get()) {
                    toolbarFrame.setBackgroundColor(background);
                }
            }

        });
        animator.start();
    }

    private Animator createColorAnimator(Object target, String propertyName, int foreground,
                                         int background) {
        int startColor = headerExpanded.get() ? foreground : background;
        int endColor = headerExpanded.get() ? background : foreground;
        return AnimationUtils.<Object>changeColor(target, propertyName, startColor, endColor)
                .setDuration(300);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset becomes more negative as the bar scrolls up. With a scroll range of 200, an
        // offset of -200 counts as collapsed and -199 still counts as expanded.
        boolean expanded = -i < appBarLayout.getTotalScrollRange();

        // Acts only when the state actually changes, so repeated offsets in the same state don't
        // restart the animation.
        if (headerExpanded.compareAndSet(!expanded, expanded)) {
            toolbar.setTitle(expanded ? "" : toolbarTitle);
            animateToolbar();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                updateStatusBarTextColor();
            }
        }
    }


    private void updateStatusBarTextColor() {
    }

    public void onPause() {
        // onResume adds the listener again, so calls must alternate to avoid duplicates.
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    public void onResume() {
        appBarLayout.addOnOffsetChangedListener(this);
    }

    public void onViewCreated(BaseAppFragment fragment) {
        ButterKnife.bind(this, fragment.getView());
        decorView = fragment.getActivity().getWindow().getDecorView();
        // mutate() keeps the color changes to layer 1 from affecting other users of the same
        // drawable resource.
        toolbarBackground = (LayerDrawable) fragment.getContext().getDrawable(R.drawable.fg_event_card_header_top).mutate();
    }

    public void updateColors(AppearanceSettings.Colors colors) {
        appColors = colors;
        Context context = toolbar.getContext();
        // Icons are white over the expanded header and take the foreground color once collapsed,
        // which matches the end colors in animateToolbar.
        @ColorInt int tintColor = headerExpanded.get() ? Color.WHITE : colors.foreground();
        toolbar.setNavigationIcon(
                Utils.tintedDrawable(
                        context,
                        R.drawable.ic_arrow_back,
                        tintColor));
        toolbar.setOverflowIcon(
                Utils.tintedDrawable(
                        context,
                        R.drawable.ic_app_menu,
                        tintColor));

        toolbar.setTitleTextColor(colors.text());
        toolbarLayout.setContentScrimColor(colors.background());
        // The title stays empty while expanded. updateTitle alone doesn't refresh it; the title
        // appears on the next state change or updateColors call.
        toolbar.setTitle(headerExpanded.get() ? "" : toolbarTitle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            updateStatusBarTextColor();
        }
    }

    public void updateTitle(String title) {
        this.toolbarTitle = title;
    }
}
