/*
 * An image button whose selected state also serves as a connected flag. setSelected is routed
 * through setConnected, which sets the state and tints the icon white when connected or light grey
 * when not.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class SocialConnectSwitch extends ImageButton {

    public SocialConnectSwitch(final Context context) {
        super(context);
    }

    public SocialConnectSwitch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SocialConnectSwitch(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setConnected(final boolean connected) {
        // Calls the superclass directly, because setSelected here calls back into this method and
        // would otherwise recurse.
        super.setSelected(connected);
        final Drawable d = getDrawable();
        if (d != null) {
            // SRC_IN keeps the icon's shape and replaces its colour. Without a drawable, only the
            // state changes.
            d.setColorFilter(connected ? 0xffffffff : Color.parseColor("#b3b3b3"), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setSelected(final boolean selected) {
        setConnected(selected);
    }
}
