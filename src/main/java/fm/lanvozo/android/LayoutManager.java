package fm.lanvozo.android;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import fm.lanvozo.IAction0;
import fm.lanvozo.IAction2;

import app.transport.BaseLayoutManager;
import app.transport.LayoutMode;
import app.transport.Log2;
import app.transport.NetworkUtils;
import app.transport.Rect2;
import app.transport.RectHolder;
import app.transport.layout.GlobalLayoutListener;
import app.transport.layout.LayoutChangeListener;

import java.util.ArrayList;

// The base class does the layout computation; this class overrides the platform specific methods.
public class LayoutManager extends BaseLayoutManager {
    public ViewGroup container;
    public ViewGroup layoutView;

    public LayoutManager(ViewGroup container) {
        super(null);

        // The container to manage the layout on. This is a generic ViewGroup so that any
        // container may be used, even a non-layout.
        this.container = container;

        // Create a transparent relative layout in which to position all child layout views.
        layoutView = new RelativeLayout(container.getContext());
        layoutView.setBackgroundColor(Color.TRANSPARENT);
        container.addView(layoutView);

        // Listen for layout changes of the container.
        container.addOnLayoutChangeListener(new LayoutChangeListener(this));

        // Listen for global layout changes.
        this.container.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }

    @Override
    public void setMode(LayoutMode mode) {
        if (mode == LayoutMode.InlineOverflow) {
            // Throws before assigning, so the current mode is kept.
            throw new RuntimeException("Inline overflow mode is not supported on this platform.");
        }

        this.mode = mode;
    }

    @Override
    public void postAction(IAction2 action, Object arg1, Object arg2) {
        NetworkUtils.runOnMainThread(new IAction0() {
            @Override
            public void invoke() {
                action.invoke(arg1, arg2);
            }
        }, false);
    }

    @Override
    public void layoutChildren() {
        // Update the layout view size.
        updateLayoutSize();

        // Get the size of the layout view.
        ViewGroup.LayoutParams layoutParams = layoutView.getLayoutParams();
        // These are pixel sizes copied from the container by updateLayoutSize. Until a real size
        // is set they can still hold MATCH_PARENT (-1) or WRAP_CONTENT (-2), which the check below
        // rejects.
        int width = layoutParams.width;
        int height = layoutParams.height;

        // Check that the layout view has a size. Layout size can be zero if not ready.
        if (width > 0 && height > 0) {
            // Get the local view, the child view ids and the child views.
            View localView = (View)this.localView;
            String[] childIds = this.getChildIds();
            ArrayList<View> childViews = this.getChildViews(childIds);

            // Compute the layout.
            boolean localVideo = localView != null;
            RectHolder layout;
            try {
                // On failure nothing is moved or invalidated, so the views keep their previous
                // positions.
                layout = this.computeLayout(width, height, localVideo, childViews.size(), childIds);
            } catch (Exception e) {
                Log2.log.error("Could not get layout.", e);
                return;
            }

            // Update the local view size and location.
            if (localView != null) {
                Rect2 rect = layout.rect;
                localView.setX(rect.x);
                localView.setY(rect.y);
                ViewGroup.LayoutParams params = localView.getLayoutParams();
                params.width = rect.width;
                params.height = rect.height;
                localView.setLayoutParams(params);

                // Raises the local view so it draws above the remote views it floats over.
                if (mode == LayoutMode.FloatLocal) {
                    localView.bringToFront();
                }
            }

            // Update each of the child video views.
            Rect2[] rects = layout.rects;
            for (int i = 0; i < rects.length; i++) {
                Rect2 rect = rects[i];
                // Expects childViews to hold at least rects.length views in the same order, since
                // both are indexed by i.
                View view = childViews.get(i);
                view.setX(rect.x);
                view.setY(rect.y);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = rect.width;
                params.height = rect.height;
                view.setLayoutParams(params);

                // Views are raised in order, so later children draw above earlier ones.
                if (mode == LayoutMode.FloatRemote) {
                    view.bringToFront();
                }
            }

            // Need to invalidate to force redraw.
            layoutView.invalidate();
        }
    }

    @Override
    public void addChild(Object child) {
        View view = (View)child;
        layoutView.addView(view);
    }

    @Override
    public void removeChild(Object child) {
        View view = (View)child;
        layoutView.removeView(view);
    }

    // Check for changes in size and update the layout view params if necessary. Layout view
    // params are used when computing locations and sizes of the child views.
    public boolean updateLayoutSize() {
        int width = container.getWidth();
        int height = container.getHeight();

        // The container reports 0x0 before its first layout pass. In that case the params are left
        // as they are and false is returned.
        if (width > 0 && height > 0) {

            ViewGroup.LayoutParams params = layoutView.getLayoutParams();
            // Only sets params when the size changed, because setLayoutParams requests another
            // layout pass and the layout listeners would call back here repeatedly.
            if (width != params.width || height != params.height) {
                params.width = width;
                params.height = height;
                layoutView.setLayoutParams(params);
            }

            // Keeps the layout view at the container's origin so child coordinates match container
            // coordinates.
            if (layoutView.getX() != 0f || layoutView.getY() != 0f) {
                layoutView.setX(0);
                layoutView.setY(0);
            }

            return true;
        }

        return false;
    }

}
