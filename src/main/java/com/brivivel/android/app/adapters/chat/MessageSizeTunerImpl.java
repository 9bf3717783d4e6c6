/*
 * Measures a chat bubble so the "edited" label sits beside the message text when there is room, or
 * below it otherwise. AdaptiveFrameLayout calls init once to bind the two TextViews, then
 * onMeasure, then reads getMeasuredWidth and getMeasuredHeight. onMeasure builds its result from
 * the parent's and the children's measured sizes, so those must already be measured when it runs.
 */
package com.brivivel.android.app.adapters.chat;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.AdaptiveFrameLayout;

public class MessageSizeTunerImpl implements AdaptiveFrameLayout.SizeTuner {
    private AdaptiveFrameLayout parentView;

    @BindView(R.id.message) public TextView messageView;
    @BindView(R.id.edited) public TextView editedView;

    /**
     * Result of the last onMeasure; returned as-is until the next call.
     */
    private int width;
    private int height;

    @Override
    public int getMeasuredWidth() {
        return width;
    }

    @Override
    public int getMeasuredHeight() {
        return height;
    }

    @Override
    public void init(AdaptiveFrameLayout parentView) {
        this.parentView = parentView;
        // Binding is against the parent view, so message and edited must be its descendants.
        ButterKnife.bind(this, parentView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without the label the parent's own measurement is kept unchanged.
        if (editedView.getVisibility() != View.VISIBLE) {
            width = parentView.getMeasuredWidth();
            height = parentView.getMeasuredHeight();
            return;
        }

        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);

        // Unconstrained width: text and label sit side by side. Example: message 300 plus label 60
        // plus padding 16 + 16 gives 392.
        if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            final int messageWidth = messageView.getMeasuredWidth() + editedView.getMeasuredWidth();
            width = messageWidth + parentView.getPaddingLeft() + parentView.getPaddingRight();
            height = parentView.getMeasuredHeight();
        } else {
            final int sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec);

            final int linesCount = messageView.getLayout().getLineCount();
            if (linesCount > 1) {
                final Layout layout = messageView.getLayout();
                final int lineIndex = linesCount - 1;
                final int lineStart = layout.getLineStart(lineIndex);
                final int lineEnd = messageView.getLayout().getLineEnd(lineIndex);
                // Width of the last wrapped line only, measured from that line's character range
                // of the text.
                final int messageLastLineWidth = (int) messageView.getPaint().measureText(messageView.getText().toString(), lineStart, lineEnd);

                // Space needed if the label shares the last line with the text, plus horizontal
                // padding.
                final int lastLine = messageLastLineWidth + editedView.getMeasuredWidth()
                        + parentView.getPaddingLeft() + parentView.getPaddingRight();

                // Multi-line text already fills the bubble's width, so the width never changes
                // here.
                width = parentView.getMeasuredWidth();

                if (sizeWidth < lastLine) {
                    // extra height
                    height = messageView.getMeasuredHeight() + editedView.getMeasuredHeight()
                            + parentView.getPaddingTop() + parentView.getPaddingBottom();
                } else {
                    height = parentView.getMeasuredHeight();
                }
            } else {
                // A single line can shrink the bubble to text plus label when that fits; otherwise
                // it keeps the parent width and stacks the label below.
                final int messageWidth = messageView.getMeasuredWidth() + editedView.getMeasuredWidth() + parentView.getPaddingLeft() + parentView.getPaddingRight();
                final int messageHeight = parentView.getMeasuredHeight();
                if (sizeWidth < messageWidth) {
                    width = parentView.getMeasuredWidth();
                    height = messageView.getMeasuredHeight() + editedView.getMeasuredHeight()
                            + parentView.getPaddingTop() + parentView.getPaddingBottom();
                } else {
                    width = messageWidth;
                    height = messageHeight;
                }
            }
        }
    }
}
