/*
 * Drawable that draws a short text badge: bold, anti-aliased, 9sp text centred horizontally in its
 * bounds. setAlpha and setColorFilter are passed straight to the single Paint, so they affect the
 * text drawing.
 */
package app.schedule.actions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.brivivel.android.app.utils.Utils;

public class TextBadgeDrawable extends Drawable {
    public Context context;
    public final String text;
    public final Paint paint;

    @Override
    public void draw(Canvas canvas) {
        // x is half the bounds width, so a 48-pixel-wide badge centres its text at 24 because of
        // the CENTER alignment. y is a baseline 17dp from the canvas top; it ignores the bounds'
        // top and height.
        canvas.drawText(text, getBounds().width() / 2f, Utils.dipToPixels(context, 17f), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the glyphs are painted and the rest of the bounds
        // stays see-through.
        return PixelFormat.TRANSLUCENT;
    }

    public TextBadgeDrawable(Context context, String text) {
        this.context = context;

        float size = 9f;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.text = text;

        paint = new Paint();
        // 9sp is converted to pixels with the display metrics, so the text follows the user's font
        // scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, metrics));
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
    }
}
