/*
 * Lets a drawable be replaced after it has been handed out. draw forwards to the current inner
 * drawable and draws nothing while that drawable is null.
 */
package app.text.spans;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class WrappedDrawable extends BitmapDrawable {

    public Drawable drawable;

    public WrappedDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
