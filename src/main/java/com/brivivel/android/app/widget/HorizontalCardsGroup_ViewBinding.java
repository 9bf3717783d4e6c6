/*
 * Extends the base binding by setting the target's eventsMargin to the pixel size of
 * R.dimen.margin_tiny, resolved through the source view; the one-argument constructor uses the
 * target as its own source.
 */
package com.brivivel.android.app.widget;

import android.view.View;

import com.brivivel.android.app.R;

import app.util.CommonHelpers;

public class HorizontalCardsGroup_ViewBinding extends BaseHorizontalItemsGroup_ViewBinding {

    public HorizontalCardsGroup_ViewBinding(HorizontalCardsGroup target) {
        this(target, target);
    }

    public HorizontalCardsGroup_ViewBinding(HorizontalCardsGroup target, View source) {
        super(target, source);

        target.eventsMargin = CommonHelpers.getContextDimensionPixelSize(source, R.dimen.margin_tiny);
    }
}
