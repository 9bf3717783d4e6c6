/*
 * Links a curved header to a collapsing toolbar. If the fragment's view has a collapsible frame,
 * the constructor styles the toolbar and status bar once and registers this object as the frame's
 * collapse helper. Each collapse factor is passed through a decelerate curve, then sent to the
 * registered ViewCollapseHelpers and, as its complement, to the curve view. onFrameMeasured sets
 * the curve radius from the background view's size. onDestroy unregisters from the frame and drops
 * all helpers.
 */
package com.brivivel.android.app.widget.behavior.helpers;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BottomCurveView;
import com.brivivel.android.app.widget.CollapsibleFrame;
import com.brivivel.android.app.widget.CustomCollapsingToolbarLayout;
import com.brivivel.android.app.widget.behavior.FixAppBarLayoutBehavior;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

public class CurveHeaderCollapseHelperImpl implements CollapsibleFrame.CollapseHelper {

    private final boolean lightTheme;
    /**
     * Helpers are updated in insertion order on every collapse factor change.
     */
    private final List<ViewCollapseHelper> viewCollapseHelpers;
    private final AppearanceSettings.Colors colors;
    private final View decorView;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private CollapsibleFrame collapsibleFrame;
    private BottomCurveView backgroundView;

    /**
     * @param fragment   base app fragment
     * @param colors     app colors applied to the toolbar when the theme is not light.
     * @param lightTheme if true, the toolbar icon and collapsed title are white
     */
    public CurveHeaderCollapseHelperImpl(BaseAppFragment fragment, AppearanceSettings.Colors colors, boolean lightTheme) {
        this.lightTheme = lightTheme;
        this.colors = colors;
        decorView = fragment.getActivity().getWindow().getDecorView();
        viewCollapseHelpers = new ArrayList<>();
        init(fragment.getView());
    }

    private void init(View fragmentRootView) {
        collapsibleFrame = fragmentRootView.findViewById(R.id.collapsible_frame);
        // Without the frame, the toolbar, collapsing layout and curve view stay null, and no
        // styling or registration happens.
        if (collapsibleFrame != null) {
            FixAppBarLayoutBehavior.disableDragGestures((AppBarLayout) fragmentRootView.findViewById(R.id.appbar));

            collapsingToolbarLayout = fragmentRootView.findViewById(R.id.collapsing_toolbar);
            toolbar = collapsingToolbarLayout.findViewById(R.id.toolbar);
            backgroundView = collapsibleFrame.findViewById(R.id.background_view);

            updateToolbarColors();
            updateStatusBarTextColor();

            collapsibleFrame.setCollapseHelper(this);
        }
    }

    private void updateStatusBarTextColor() {
        // Light theme clears the light-status-bar flag, which gives light status icons; otherwise
        // the flag is set, which gives dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && decorView != null) {
            int systemUi = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(
                    lightTheme ?
                            systemUi & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR :
                            systemUi | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private void updateToolbarColors() {
        int iconColor = lightTheme ? Color.WHITE : colors.foreground();
        int textColor = !lightTheme ? colors.text() : Color.WHITE;

        toolbar.setNavigationIcon(Utils.tintedDrawable(toolbar.getNavigationIcon(), iconColor));
        // The toolbar is made transparent, and the collapsing layout takes the same background
        // drawable object as the curve view.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        collapsingToolbarLayout.setBackground(backgroundView.getBackground());
        collapsingToolbarLayout.setCollapsedTitleTextColor(textColor);
    }

    /**
     * A helper is inited with the frame right away when a frame exists; otherwise it is kept in
     * the list but never inited.
     */
    public void addViewCollapseHelper(ViewCollapseHelper helper) {
        viewCollapseHelpers.add(helper);
        if (collapsibleFrame != null) {
            helper.init(collapsibleFrame);
        }
    }

    public void removeViewCollapseHelper(ViewCollapseHelper helper) {
        viewCollapseHelpers.remove(helper);
    }

    @Override
    public void onCollapseFactorUpdate(float factor) {
        // Helpers receive the eased factor, not the raw one. The curve receives its complement: 1
        // when expanded and 0 when collapsed.
        factor = AnimationUtils.DECELERATE_INTERPOLATOR.getInterpolation(factor);
        for (ViewCollapseHelper viewCollapseHelper : viewCollapseHelpers) {
            viewCollapseHelper.onCollapseFactorUpdate(factor);
        }
        backgroundView.updateCurveFactor(1f - factor);
    }

    @Override
    public void onFrameMeasured() {
        double curveHeight = backgroundView.getMeasuredHeight();
        double curveWidth = backgroundView.getMeasuredWidth();

        // The radius is width squared over twice the height. For example, a 1080 by 120 view gives
        // 1080² / 240 = 4860.
        float curveRadius = (float) (Math.pow(curveWidth, 2) / (curveHeight * 2));
        backgroundView.setCurveRadius(curveRadius);
    }

    public void onDestroy() {
        if (collapsibleFrame != null) {
            // Clearing the frame's helper stops further collapse callbacks into this object.
            collapsibleFrame.setCollapseHelper(null);
        }
        viewCollapseHelpers.clear();
    }

    /**
     * Registered helper object which is updated with the decelerated collapse factor of the header,
     * so it can update its views while the header collapses.
     */
    public interface ViewCollapseHelper extends CustomCollapsingToolbarLayout.CollapseListener {

        /**
         * Receives the frame so the helper can look up its views; called from
         * addViewCollapseHelper only when a frame exists.
         */
        void init(CollapsibleFrame parent);
    }
}
