/*
 * Configures the shared horizontal items group for cards: it supplies the layout resource, a
 * StartSnapHelper, and a divider length taken from the margin_tiny dimension.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindDimen;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.behavior.BaseSnapHelper;
import com.brivivel.android.app.widget.behavior.StartSnapHelper;

public class HorizontalCardsGroup extends BaseHorizontalItemsGroup {

    /**
     * Public so HorizontalCardsGroup_ViewBinding can assign it directly; it stays 0 until that
     * binding runs, and getDividerLength returns it unchanged.
     */
    @BindDimen(R.dimen.margin_tiny)
    public int eventsMargin;

    public HorizontalCardsGroup(Context context) {
        this(context, null);
    }

    public HorizontalCardsGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalCardsGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_events_group;
    }

    @Override
    public BaseSnapHelper createSnapHelper() {
        return new StartSnapHelper();
    }

    @Override
    public int getDividerLength() {
        return eventsMargin;
    }
}
