/*
 * Paints a background across a run of text that may span several lines, with one drawable for each
 * end and another for every full line in between. The first line is covered between startOffset
 * and a padded point at the line's text edge. Each inner line gets middleDrawable across its
 * padded width, and the last line is covered between a padded text edge and endOffset. Which end
 * drawable a piece gets depends on which side of the padded edge its offset falls.
 */
package app.text.spans;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

public class EdgeDrawableSpan extends LineSpanBase {

    public Drawable startDrawable;
    public Drawable middleDrawable;
    public Drawable endDrawable;

    public EdgeDrawableSpan(int horizontalPadding, int verticalPadding,
                            Drawable startDrawable,
                            Drawable middleDrawable,
                            Drawable endDrawable) {
        super(horizontalPadding, verticalPadding);
        this.startDrawable = startDrawable;
        this.middleDrawable = middleDrawable;
        this.endDrawable = endDrawable;
    }

    @Override
    public void drawSpan(Canvas canvas, Layout layout, int startLine, int endLine, int startOffset, int endOffset) {
        final int paraDirection = layout.getParagraphDirection(startLine);

        int startPadTextOffset;
        // -1 is Layout.DIR_RIGHT_TO_LEFT, so right-to-left text puts the padded edge left of the
        // line's text and other text puts it right of it; for example, left-to-right text with a
        // line right of 200 and horizontalPadding 4 gives 204.
        if (paraDirection == -1) {
            startPadTextOffset = (int) layout.getLineLeft(startLine)
                    - horizontalPadding;
        } else {
            startPadTextOffset = (int) layout.getLineRight(startLine)
                    + horizontalPadding;
        }

        final int bottom = layout.getLineBottom(startLine) + verticalPadding;
        final int top = layout.getLineTop(startLine) - verticalPadding;

        layout.getLineLeft(startLine);
        layout.getLineRight(startLine);
        layout.getParagraphLeft(startLine);
        layout.getParagraphRight(startLine);

        int left = startOffset;
        int right;
        // With the edge at 204 and startOffset 50, startDrawable is drawn from 50 to 204; a
        // startOffset of 250 would instead draw endDrawable from 204 to 250.
        if (left > startPadTextOffset) {
            endDrawable.setBounds(startPadTextOffset, top, left, bottom);
            endDrawable.draw(canvas);
        } else {
            startDrawable.setBounds(left, top, startPadTextOffset, bottom);
            startDrawable.draw(canvas);
        }

        // This loop is skipped when startLine equals endLine, and then the first-line and
        // last-line pieces are both drawn on that one line.
        for (int i = startLine + 1; i < endLine; i++) {
            final int lineTop = getTopWithPadding(layout, i);
            final int lineBottom = getBottomWithPadding(layout, i);
            left = (int) layout.getLineLeft(i);
            right = (int) layout.getLineRight(i);

            final int paragraphLeft = layout.getParagraphLeft(i);
            layout.getParagraphRight(i);


            middleDrawable.setBounds(
                    left + paragraphLeft - horizontalPadding,
                    lineTop,
                    right + horizontalPadding,
                    lineBottom
            );
            middleDrawable.draw(canvas);
        }

        final int padTextEndOffset;
        left = (int) layout.getLineLeft(endLine);
        right = (int) layout.getLineRight(endLine);

        final int endParagraphLeft = layout.getParagraphLeft(endLine);
        if (paraDirection == -1) {
            padTextEndOffset = right
                    +horizontalPadding ;
        } else {
            padTextEndOffset = left
                    +endParagraphLeft
                    -horizontalPadding;
        }

        final int botton = layout.getLineBottom(endLine) + verticalPadding;
        final int tot = layout.getLineTop(endLine) - verticalPadding;
        // startDrawable and endDrawable are shared with the first line, so their bounds are set
        // again just before each draw.
        if (padTextEndOffset > endOffset) {
            startDrawable.setBounds(endOffset, tot, padTextEndOffset, botton);
            startDrawable.draw(canvas);
        } else {
            endDrawable.setBounds(padTextEndOffset, tot, endOffset, botton);
            endDrawable.draw(canvas);
        }
    }
}
