/*
 * Builds a rounded message-bubble background that, while pressed, shows a press-mask color layered
 * over the bubble color. Each constructor stores style, context and isPlain, fixes whether the
 * bottom corners are rounded, and then calls buildStates with a padding; buildStates picks the
 * bubble color from style and adds the pressed and default states. The four-argument form
 * delegates with rounded bottoms, and the explicit-padding form always rounds them. If context or
 * its resources are null, or style is not 0 to 4, no state is added.
 */
package app.chat.threads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import com.brivivel.zoom.R;

import us.zoom.androidlib.util.UIUtil;

/**
 * 发送和接收消息的背景气泡
 */
public class MessageBubbleDrawable extends StateListDrawable
{
    public int style;
    public Context context;
    public boolean isPlain;

    /**
     * Read by buildStates, so it must be set before that call; false gives square bottom corners.
     */
    public boolean roundBottomCorners;

    public MessageBubbleDrawable(Context context, int style, boolean plusAddon, boolean isPlain)
    {
        this(context, style, plusAddon, isPlain, true);
    }

    public MessageBubbleDrawable(Context context, int style, boolean plusAddon, boolean isPlain, boolean rounded) {
        super();
        this.style = style;
        this.context = context;
        this.isPlain = isPlain;
        // Default padding: 16dp left and right, 10dp top and bottom.
        int v = UIUtil.dip2px(this.context, 10.0f);
        int b = UIUtil.dip2px(this.context, 16.0f);
        this.roundBottomCorners = rounded;
        this.buildStates(b, v, b, v);
    }

    public MessageBubbleDrawable(Context context, int style, boolean plusAddon, boolean isPlain, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        super();
        this.style = style;
        this.context = context;
        this.isPlain = isPlain;
        this.roundBottomCorners = true;
        this.buildStates(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public final void buildStates(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom)
    {
        if (this.context == null) {
            return;
        }

        Resources res = this.context.getResources();
        if (res == null) {
            return;
        }

        int bubbleColor = 0;
        // Style 0 uses the plain or the success color depending on isPlain, 1 the success color, 2
        // pending, 3 warn and 4 plain.
        switch (this.style) {
            case 0:
                if (this.isPlain) {
                    bubbleColor = res.getColor(R.color.zm_chat_msg_bg_plain_normal_19884);
                } else {
                    bubbleColor = res.getColor(R.color.zm_chat_msg_bg_e2e_success_normal_19884);
                }

                break;
            case 1:
                bubbleColor = res.getColor(R.color.zm_chat_msg_bg_e2e_success_normal_19884);
                break;
            case 2:
                bubbleColor = res.getColor(R.color.zm_chat_msg_bg_e2e_pending_normal);
                break;
            case 3:
                bubbleColor = res.getColor(R.color.zm_chat_msg_bg_e2e_warn_normal);
                break;
            case 4:
                bubbleColor = res.getColor(R.color.zm_chat_msg_bg_plain_normal_19884);
                break;
            default:
                return;
        }


        final int[] SELECTED_STATE_SET = { android.R.attr.state_pressed };
        final int[] EMPTY_STATE_SET = new int[0];

        int radius = UIUtil.dip2px(this.context, 10f);
        // RoundRectShape reads x/y radius pairs clockwise from top-left, so indexes 0 to 3 are the
        // top corners and 4 to 7 the bottom-right and bottom-left.
        float[] outerR = new float[8];
        if (this.roundBottomCorners) {
            outerR[4] = radius;
            outerR[5] = radius;
            outerR[6] = radius;
            outerR[7] = radius;
        } else {
            outerR[4] = 0;
            outerR[5] = 0;
            outerR[6] = 0;
            outerR[7] = 0;
        }
        outerR[0] = radius;
        outerR[1] = radius;
        outerR[2] = radius;
        outerR[3] = radius;
        RoundRectShape rr = new RoundRectShape(outerR, null, null);


        ShapeDrawable sd = new ShapeDrawable(rr);
        sd.getPaint().setColor(bubbleColor);
        sd.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        ShapeDrawable bg = new ShapeDrawable(rr);
        bg.getPaint().setColor(bubbleColor);
        // Drawn over bg in the pressed layer, so the mask color covers the bubble color.
        ShapeDrawable overlay = new ShapeDrawable(rr);
        overlay.getPaint().setColor(res.getColor(R.color.zm_chat_msg_bg_press_mask));
        Drawable[] layers = { bg, overlay };
        Drawable selectedDrawable = new LayerDrawable(layers);
        sd.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // The pressed state is added before the empty set because a StateListDrawable uses the
        // first entry that matches, and the empty set matches every state.
        this.addState(SELECTED_STATE_SET, selectedDrawable);

        this.addState(EMPTY_STATE_SET, sd);
    }
}
