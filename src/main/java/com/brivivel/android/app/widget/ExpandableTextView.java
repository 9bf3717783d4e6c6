package com.brivivel.android.app.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows a few lines collapsed and all of its text once toggled.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 2;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(COLLAPSED_LINES);
    }

    /** True when the text does not fit in the collapsed lines, or is shown expanded. */
    public boolean isExpandable() {
        if (expanded) {
            return true;
        }
        final Layout layout = getLayout();
        if (layout == null) {
            return false;
        }
        final int lines = layout.getLineCount();
        return lines > COLLAPSED_LINES || (lines > 0 && layout.getEllipsisCount(lines - 1) > 0);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // New text starts collapsed.
        if (expanded) {
            expanded = false;
            setMaxLines(COLLAPSED_LINES);
        }
        super.setText(text, type);
    }
}
