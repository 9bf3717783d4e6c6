/*
 * Paints one drawable behind text, sized from the start line only: its top and bottom are that
 * line's padded top and bottom, and endLine is not used.
 */
package app.text.spans;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

public class SingleDrawableSpan extends LineSpanBase {
    public final Drawable drawable;

    public SingleDrawableSpan(int horizontalPadding, int verticalPadding,
                              Drawable drawable) {
        super(horizontalPadding, verticalPadding);
        this.drawable = drawable;
    }

    @Override
    public void drawSpan(Canvas canvas, Layout layout, int startLine, int endLine, int startOffset, int endOffset) {
        final int top = layout.getLineTop(startLine) - verticalPadding;
        final int bottom = layout.getLineBottom(startLine) + verticalPadding;

        // Using min and max lets the offsets arrive in either order; for example, 90 and 30 both
        // give bounds from 30 to 90.
        final int left = Math.min(startOffset, endOffset);
        final int right = Math.max(startOffset, endOffset);

        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }
}
