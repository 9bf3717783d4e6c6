/*
 * A vertical layout that inflates layout_labeled into itself in the constructor, so the label
 * comes before any children added from XML. It takes the label's text and bottom gap from the
 * labeledLayoutLabel and labeledLayoutSpacing attributes. ButterKnife binds labelText after
 * inflation, and only then are the margin and text applied.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.Utils;

public class LabeledLayout extends LinearLayout {
    
    @BindView(R.id.label)
    public TextView labelText;

    public LabeledLayout(Context context) {
        this (context, null);
    }

    public LabeledLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String label;
        int spacing;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LabeledLayout, 0, 0);
        label = ta.getString(R.styleable.LabeledLayout_labeledLayoutLabel);
        // Defaults to 2 dp, converted to pixels, when the attribute is absent.
        spacing = ta.getDimensionPixelSize(R.styleable.LabeledLayout_labeledLayoutSpacing, Utils.dipToPixels(context, 2));
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_labeled, this, true);
        // Must follow the inflate call, because the label view has to exist before it can be
        // bound.
        ButterKnife.bind(this, this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) labelText.getLayoutParams();
        // Only the bottom margin is replaced. The other three keep their inflated values.
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, spacing);
        labelText.setLayoutParams(lp);
        labelText.setText(label);
    }

    public void setLabelText(String text) {
        labelText.setText(text);
    }
}
