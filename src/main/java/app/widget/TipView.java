package app.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The bubble of a tip (TipFragment): its content on a rounded background with a border and a shadow, placed
 * next to its anchor view (below it, or above it when the arrow points down) and shifted by yOffsetPixels.
 */
public class TipView extends FrameLayout {
    /** The arrow points up, at an anchor above the tip. */
    public static final int ARROW_UP = 1;
    /** The arrow points down, at an anchor below the tip. */
    public static final int ARROW_DOWN = 3;

    public View anchorView;
    /** 1: placed by its anchor view. */
    public int anchorMode;
    public int arrowDirection = ARROW_UP;
    /** Horizontal gravity of the tip next to its anchor, or -1 to centre it on the anchor. */
    public int horizontalAlignment = -1;
    public int yOffsetPixels;
    /** Where the tip lies over the screen when it has no anchor (0: top). */
    public int overlyingType;
    public int arrowWidth;
    public int arrowHeight;
    private final GradientDrawable background = new GradientDrawable();

    public TipView(Context context) {
        super(context);
        setBackground(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setBorderColor(int color) {
        background.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
    }

    public void setCornerArcSize(int size) {
        background.setCornerRadius(size);
    }

    public void setArrowSize(int width, int height) {
        arrowWidth = width;
        arrowHeight = height;
    }

    public void setShadow(float radius, int dx, int dy, int color) {
        setElevation(radius);
    }

    public void setOverlyingType(int type) {
        overlyingType = type;
    }

    public void setAnchor(View anchor, int arrowDirection) {
        this.anchorView = anchor;
        this.arrowDirection = arrowDirection;
        this.anchorMode = anchor == null ? 0 : 1;
        updateLayout();
    }

    /** Moves the tip next to its anchor, once both are laid out. */
    public void updateLayout() {
        if (anchorView == null || anchorMode != 1) {
            return;
        }
        post(() -> {
            int[] anchor = new int[2];
            int[] self = new int[2];
            anchorView.getLocationInWindow(anchor);
            View parent = (View) getParent();
            if (parent != null) {
                parent.getLocationInWindow(self);
            }
            float x = anchor[0] - self[0];
            if (horizontalAlignment < 0) {
                x += (anchorView.getWidth() - getWidth()) / 2f;
            }
            float y = arrowDirection == ARROW_DOWN
                    ? anchor[1] - self[1] - getHeight() - arrowHeight
                    : anchor[1] - self[1] + anchorView.getHeight() + arrowHeight;
            setX(Math.max(0, x));
            setY(y + yOffsetPixels);
        });
    }
}
