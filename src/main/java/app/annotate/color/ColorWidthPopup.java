/*
 * Shows a pen-width and color picker panel that is hosted either by a PopupWindow or by a
 * WindowManager this view is added to; popupWindow, windowManager and popupLayoutParams are
 * assigned from outside. The constructor inflates the layout and wires the four width buttons to
 * onClick, which writes the chosen width to the shared AnnoDataMgr and highlights the clicked
 * button. showAt moves the view, then on a later UI pass points the arrow at the anchor and
 * reveals the panel. Color picks go straight from the ColorTable to the listener passed to
 * setListener.
 */
package app.annotate.color;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.brivivel.zoom.R;
import com.zipow.annotate.AnnoDataMgr;
import com.zipow.annotate.AnnoToolType;
import com.zipow.videobox.share.ColorTable;
import com.zipow.videobox.share.IColorChangedListener;

import us.zoom.androidlib.util.UIUtil;

public class ColorWidthPopup extends FrameLayout implements View.OnClickListener {

    /**
     * Read only by showAt, which writes gravity, x and y into it, so it must be set before showAt
     * runs with a windowManager.
     */
    public WindowManager.LayoutParams popupLayoutParams;
    /**
     * When set, hide and isPopupShowing use it and ignore windowManager; showAt never uses it.
     */
    public PopupWindow popupWindow;
    /**
     * WindowManager mode: hide and isPopupShowing fall back to this view's visibility, and showAt
     * does nothing unless this is set.
     */
    public WindowManager windowManager;

    public View width2Button;
    public View width4Button;
    public View width8Button;
    public View width12Button;
    public View arrowDownView;
    public View arrowUpView;

    /**
     * Pixel size computed once in the constructor from 240 by 182 dp; it is not read in this
     * class.
     */
    public int popupWidth;
    public int popupHeight;
    public ColorTable colorTable;

    public AnnoDataMgr annoDataMgr;

    public ColorWidthPopup(Context context) {
        super(context);
        annoDataMgr = AnnoDataMgr.getInstance();

        // Inflated without a parent and then added to this FrameLayout below, so every child
        // lookup goes through contentLayout.
        View contentLayout = View.inflate(getContext(),R.layout.zm_annocolorlayout,null);

        colorTable = contentLayout.findViewById(R.id.colorTable);
        width2Button = contentLayout.findViewById(R.id.show_width_2);
        width2Button.setOnClickListener(this);
        width4Button = contentLayout.findViewById(R.id.show_width_4);
        width4Button.setOnClickListener(this);
        width8Button = contentLayout.findViewById(R.id.show_width_8);
        width8Button.setOnClickListener(this);
        width12Button = contentLayout.findViewById(R.id.show_width_12);
        width12Button.setOnClickListener(this);
        arrowDownView = contentLayout.findViewById(R.id.show_arrow_down);
        arrowUpView = contentLayout.findViewById(R.id.show_arrow_up);

        // The downward arrow is the default until showAt picks a direction.
        arrowDownView.setVisibility(View.VISIBLE);
        arrowUpView.setVisibility(View.GONE);

        contentLayout.invalidate();
        addView(contentLayout);

        // set width and height in dp
        ColorWidthPopup.this.popupWidth = UIUtil.dip2px(getContext(),240);
        ColorWidthPopup.this.popupHeight =UIUtil.dip2px(getContext(),182);
    }

    /**
     * Hides in whichever mode is configured and does nothing when neither host is set. In
     * WindowManager mode the view stays attached and only turns INVISIBLE, so a later showAt can
     * update it again.
     */
    public void hide() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        } else if (windowManager != null) {
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Mirrors hide: popupWindow state wins when present, otherwise VISIBLE counts as showing, and
     * the result is false when no host is set.
     */
    public boolean isPopupShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        } else if (windowManager != null) {
            return getVisibility() == View.VISIBLE;
        } else {
            return false;
        }
    }

    /**
     * mRight and mTop are offsets from the top-right corner because of the RIGHT|TOP gravity. This
     * view must already be added to windowManager, since updateViewLayout throws for a view the
     * manager does not hold.
     */
    public void showAt(final View anchor, int mRight, int mTop, final boolean arrowUp) {
        if (windowManager != null) {

            popupLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
            popupLayoutParams.x = mRight;
            popupLayoutParams.y = mTop;
            windowManager.updateViewLayout(this, popupLayoutParams);
            // Posted so it runs after the layout update, when screen positions and the arrow width
            // reflect the new placement; the panel turns VISIBLE only after the arrow is placed.
            post(new Runnable() {
                public void run() {
                    View arrowView;
                    if (arrowUp) {
                        ColorWidthPopup.this.arrowUpView.setVisibility(View.VISIBLE);
                        ColorWidthPopup.this.arrowDownView.setVisibility(View.GONE);
                        arrowView = ColorWidthPopup.this.arrowUpView;
                    } else {
                        ColorWidthPopup.this.arrowUpView.setVisibility(View.GONE);
                        ColorWidthPopup.this.arrowDownView.setVisibility(View.VISIBLE);
                        arrowView = ColorWidthPopup.this.arrowDownView;
                    }

                    int popupWindowLocationOnScreen[] = new int[2];
                    // center the arrow horizontally on the anchor
                    ColorWidthPopup.this.getLocationOnScreen(popupWindowLocationOnScreen);

                    int anchorItemLocationOnScreen[] = new int[2];
                    anchor.getLocationOnScreen(anchorItemLocationOnScreen);

                    // The distance from the popup's left edge to the anchor's center, less half
                    // the arrow width, becomes the arrow's left margin. For example, an anchor at
                    // x 500 that is 80 wide, a popup at x 300 and an arrow 20 wide give 200 + 40 -
                    // 10 = 230.
                    int rightMargin = (anchorItemLocationOnScreen[0] - popupWindowLocationOnScreen[0])
                            + anchor.getWidth() / 2 - arrowView.getWidth() / 2;

                    // The cast requires the arrow's parent in the layout to be a LinearLayout.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
                    layoutParams.gravity = Gravity.LEFT|Gravity.CENTER;
                    layoutParams.leftMargin = rightMargin;
                    arrowView.setLayoutParams(layoutParams);

                    ColorWidthPopup.this.setVisibility(View.VISIBLE);
                }
            });
            // Runs at once, before the posted runnable, so the highlight already matches the
            // current pen width when the panel appears.
            updateWidthSelection();
        }
    }

    /**
     * Clears all four highlights, then marks the button whose value equals the pen tool's line
     * width; any width other than 2, 4, 8 or 12 leaves none highlighted.
     */
    public final void updateWidthSelection() {
        width2Button.setBackgroundResource(R.color.zm_transparent);
        width4Button.setBackgroundResource(R.color.zm_transparent);
        width8Button.setBackgroundResource(R.color.zm_transparent);
        width12Button.setBackgroundResource(R.color.zm_transparent);

        int width = annoDataMgr.getLineWidth(AnnoToolType.ANNO_TOOL_TYPE_PEN);
        if (2 == width) {
            width2Button.setBackgroundResource(R.drawable.zm_corner_bg_blue);
        }else if (4 == width) {
            width4Button.setBackgroundResource(R.drawable.zm_corner_bg_blue);
        }else if (8 == width) {
            width8Button.setBackgroundResource(R.drawable.zm_corner_bg_blue);
        }else if (12 == width) {
            width12Button.setBackgroundResource(R.drawable.zm_corner_bg_blue);
        }
    }

    /**
     * Only the four width buttons register this listener. Clearing every highlight first leaves
     * exactly one, the clicked button, highlighted; the values written are the same four that
     * updateWidthSelection matches.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        width2Button.setBackgroundResource(R.color.zm_transparent);
        width4Button.setBackgroundResource(R.color.zm_transparent);
        width8Button.setBackgroundResource(R.color.zm_transparent);
        width12Button.setBackgroundResource(R.color.zm_transparent);

        if (R.id.show_width_2 == id) {
            annoDataMgr.setLineWidth(2);
        } else if (R.id.show_width_4 == id) {
            annoDataMgr.setLineWidth(4);
        } else if (R.id.show_width_8 == id) {
            annoDataMgr.setLineWidth(8);
        } else if (R.id.show_width_12 == id) {
            annoDataMgr.setLineWidth(12);
        }
        v.setBackgroundResource(R.drawable.zm_corner_bg_blue);
    }

    /**
     * Colors are not handled here: the listener is handed directly to the ColorTable.
     */
    public void setListener(IColorChangedListener listener) {
        colorTable.setOnColorChangedListener(listener);
    }

}
