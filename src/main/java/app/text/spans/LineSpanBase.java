/*
 * Base for spans that paint behind lines of text. It holds the padding that widens each drawn box
 * and offers helpers that return a line's padded top and bottom.
 */
package app.text.spans;

import android.graphics.Canvas;
import android.text.Layout;

abstract public class LineSpanBase {

    public int horizontalPadding;
    public int verticalPadding;

    public LineSpanBase(int horizontalPadding, int verticalPadding) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    /**
     * Draws the background of a span running from startOffset on startLine to endOffset on endLine.
     */
    public abstract void drawSpan(Canvas canvas, Layout layout, int startLine, int endLine, int startOffset, int endOffset);

    /**
     * With a line bottom of 30 and verticalPadding 2 this returns 32, and getTopWithPadding turns
     * a line top of 10 into 8.
     */
    public int getBottomWithPadding(Layout layout, int line) {
        return layout.getLineBottom(line) + verticalPadding;
    }

    public int getTopWithPadding(Layout layout, int line) {
        return layout.getLineTop(line) - verticalPadding;
    }
}
