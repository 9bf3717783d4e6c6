/*
 * Helpers for colors: setting alpha, darkening in HSV, parsing hex strings, and deciding whether a
 * color or bitmap is dark. The bitmap checks generate a Palette of up to three swatches and
 * compare their population-weighted luminance with 0.5. When the palette is empty, they fall back
 * to a single pixel. The Rect variant crops first, and the one-argument variant uses the center
 * point.
 */
package com.brivivel.android.app.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.palette.graphics.Palette;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ColorUtils {
    private ColorUtils() {
        // empty constructor will not be called
    }

    /**
     * The value is used as the alpha byte from 0 to 255, as setAlphaComponent takes it, and it
     * throws outside that range. For example, 128 gives about half opacity.
     */
    public static int alpha(int baseColor, int alphaInPercent) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, alphaInPercent);
    }

    public static int darkerColor(int baseColor) {
        return dimmedColor(baseColor, 0.2f);
    }

    /**
     * Scales the HSV value by (1 - delta). darkerColor uses 0.2, so a value of 0.5 becomes 0.4
     * while hue and saturation stay the same.
     */
    public static int dimmedColor(int baseColor, float drakeningDelta) {
        if (drakeningDelta < 0 && drakeningDelta > 1)
            throw new IllegalArgumentException("Percent value has to be in bounds [0;1]");
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        hsv[2] *= (1 - drakeningDelta);
        return Color.HSVToColor(hsv);
    }

    public static boolean isDark(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) < 0.5;
    }

    public static boolean isDark(Bitmap bitmap) {
        Point centerPoint = new Point(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return isDark(bitmap, centerPoint);
    }

    /**
     * Clamps the rect into the bitmap before cropping. On a 100×100 bitmap, the rect
     * (90,90)-(120,120) gives a 10×10 crop at (90,90). An empty rect makes createBitmap throw.
     */
    public static boolean isDark(Bitmap bitmap, Rect rect) {
        int left = Math.min(bitmap.getWidth() - 1, rect.left);
        int top = Math.min(bitmap.getHeight() - 1, rect.top);
        int width = Math.min(rect.width(), bitmap.getWidth() - left);
        int height = Math.min(rect.height(), bitmap.getHeight() - top);
        Bitmap targetBitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
        return isDark(targetBitmap);
    }

    /**
     * Accepts "#RRGGBB" or "#AARRGGBB". "#336699" gets full alpha and becomes 0xFF336699, and the
     * cast keeps the low 32 bits. An empty string or non-hex digits throw.
     */
    public static int parseColor(String colorString) {
        if (colorString.charAt(0) != '#')
            throw new IllegalArgumentException("Unknown color");
        long color = Long.parseLong(colorString.substring(1), 16);
        if (colorString.length() == 7) {
            // no alpha component given, make the color opaque
            color |= 0xffffffffff000000L;
        } else if (colorString.length() != 9) {
            throw new IllegalArgumentException("Unknown color");
        }
        return (int) color;
    }

    public static boolean isDark(Bitmap bitmap, Point point) {
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is not valid");
        }
        // Up to three colors of the bitmap, scaled down to about 112x112 pixels first, with the
        // default filter and targets.
        final Palette palette = new Palette.Builder(bitmap).maximumColorCount(3).generate();

        if (palette.getSwatches().size() > 0) {
            return isDark(palette);
        }

        // The point is clamped to width−1 and height−1, so a point on or beyond the far edge stays
        // in range for getPixel.
        return isDark(bitmap.getPixel(Math.min(point.x, bitmap.getWidth() - 1), Math.min(point.y, bitmap.getHeight() - 1)));
    }

    /**
     * Averages swatch luminance weighted by pixel population. total starts at 1, so it is never
     * zero. Luminances 0.2 (population 100) and 0.8 (population 299) give 0.05 + 0.598 = 0.648,
     * which is light.
     */
    private static boolean isDark(Palette palette) {
        if(palette == null) return false;
        List<Palette.Swatch> swatches = palette.getSwatches();
        double[] levels = new double[swatches.size()];
        int[] count = new int[levels.length];
        int total = 1;
        for (int i = 0; i < swatches.size(); i++) {
            Palette.Swatch swatch = swatches.get(i);
            levels[i] = androidx.core.graphics.ColorUtils.calculateLuminance(swatch.getRgb());
            count[i] = swatch.getPopulation();
            total += count[i];
        }
        double weigthedAverage = 0;
        for (int i = 0; i < levels.length; i++) {
            weigthedAverage += levels[i] * count[i] / total;
        }
        return weigthedAverage < 0.5;
    }
}
