package com.brivivel.android.app.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.palette.graphics.Palette;

import f.j.d.a;
import f.t.a.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Color helpers, including judging whether a color or an image is dark.
 */
public final class ColorUtils {
    private ColorUtils() {
        // empty constructor will not be called
    }

    public static int alpha(int baseColor, int alphaInPercent) {
        return a.i(baseColor, alphaInPercent);
    }

    public static int darkerColor(int baseColor) {
        return dimmedColor(baseColor, 0.2f);
    }

    public static int dimmedColor(int baseColor, float drakeningDelta) {
        if (drakeningDelta < 0 && drakeningDelta > 1)
            throw new IllegalArgumentException("Percent value has to be in bounds [0;1]");
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        hsv[2] *= (1 - drakeningDelta);
        return Color.HSVToColor(hsv);
    }

    /**
     * Luminance below 0.5 counts as dark.
     */
    public static boolean isDark(int color) {
        return a.d(color) < 0.5;
    }

    public static boolean isDark(Bitmap bitmap) {
        Point centerPoint = new Point(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return isDark(bitmap, centerPoint);
    }

    /**
     * The rect is clamped so that cropping never starts or runs past the bitmap's edges.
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
     * Accepts only "#RRGGBB" or "#AARRGGBB". Example: "#336699" parses to 0xFF336699. Any other
     * length throws, and so does an empty string.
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

    /**
     * Builds a Palette by hand and judges darkness by the swatch luminance weighted by population.
     * The point is only used as a fallback when no swatches are found.
     */
    public static boolean isDark(Bitmap bitmap, Point point) {
        double scaleReSample = -1;

        ArrayList<b_2> targets = new ArrayList<>();
        ArrayList<Palette.b_2> filters = new ArrayList<>();

        if (bitmap == null || bitmap.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is not valid");
        }

        filters.add(Palette.a_4);

        targets.add(b_2.a);
        targets.add(b_2.b);
        targets.add(b_2.c);
        targets.add(b_2.d);
        targets.add(b_2.e);
        targets.add(b_2.f);

        // Scale the bitmap down when its area is above the limit
        int area = bitmap.getWidth() * bitmap.getHeight();
        // 12544 is 112×112 pixels. Scaling each side by sqrt(limit/area) brings the area to about
        // that limit. Example: 224×224 scales by 0.5.
        if (scaleReSample < 0 && area > 12544) {
            scaleReSample = Math.sqrt((double) 12544/area);
        }

        final Bitmap scaledBitmap;
        if (scaleReSample <= 0) {
            scaledBitmap = bitmap;
        } else {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                    (int) Math.ceil(bitmap.getWidth() * scaleReSample),
                    (int) Math.ceil(bitmap.getHeight() * scaleReSample),
                    false);
        }

        // Now create an array to store the colors
        final int pixelCount = scaledBitmap.getWidth() * scaledBitmap.getHeight();
        final int[] pixels = new int[pixelCount];

        // Now read the pixel colors from the Bitmap
        scaledBitmap.getPixels(pixels, 0, scaledBitmap.getWidth(), 0, 0,
                scaledBitmap.getWidth(), scaledBitmap.getHeight());
        Palette.b_2[] filterArray = filters.isEmpty() ? null : filters.toArray(new Palette.b_2[filters.size()]);
        f.t.a.a quantizer = new f.t.a.a(pixels, 3, filterArray);
        // Only a scaled copy is recycled; the caller's bitmap is never recycled here.
        if (scaledBitmap != bitmap) {
            scaledBitmap.recycle();
        }
        List<Palette.c_2> swatches = quantizer.d;

        Palette palette = new Palette(swatches, targets);
        int targetCount = targets.size();

        // Each target takes the best-scoring swatch not yet used. The used-color set is cleared
        // afterwards.
        for (int targetIndex = 0; targetIndex < targetCount; targetIndex++) {
            b_2 target = palette.c.get(targetIndex);

            // normalize the positive weights of the target
            int weightCount = target.i.length;
            float weightSum = 0.0F;
            for (int w = 0; w < weightCount; w++) {
                float weight = target.i[w];
                if (weight > 0.0F) {
                    weightSum += weight;
                }
            }
            if (weightSum != 0.0F) {
                int weightsLength = target.i.length;
                for (int w = 0; w < weightsLength; w++) {
                    float[] weights = target.i;
                    if (weights[w] > 0.0F) {
                        weights[w] /= weightSum;
                    }
                }
            }

            // pick the best scoring unused swatch for the target
            Map<b_2, Palette.c_2> selectedSwatches = palette.d;
            int swatchCount = palette.b.size();
            Palette.c_2 bestSwatch = null;
            float maxScore = 0.0F;
            for (int s = 0; s < swatchCount; s++) {
                Palette.c_2 swatch = palette.b.get(s);
                float[] hsl = swatch.b();
                boolean matches;
                if (hsl[1] >= target.g[0] && hsl[1] <= target.g[2]) {
                    matches = hsl[2] >= target.h[0] && hsl[2] <= target.h[2] && !palette.e.get(swatch.d);
                } else {
                    matches = false;
                }
                if (matches) {
                    float[] swatchHsl = swatch.b();
                    Palette.c_2 dominantSwatch = palette.f_4;
                    // Population is scored relative to the dominant swatch; 1 is used when there
                    // is none.
                    int maxPopulation = dominantSwatch != null ? dominantSwatch.e : 1;
                    float saturationScore = target.i[0] > 0.0F
                            ? target.i[0] * (1.0F - Math.abs(swatchHsl[1] - target.g[1])) : 0.0F;
                    float lightnessScore = target.i[1] > 0.0F
                            ? (1.0F - Math.abs(swatchHsl[2] - target.h[1])) * target.i[1] : 0.0F;
                    float populationScore = target.i[2] > 0.0F
                            ? target.i[2] * ((float) swatch.e / maxPopulation) : 0.0F;
                    float score = saturationScore + lightnessScore + populationScore;
                    if (bestSwatch == null || score > maxScore) {
                        maxScore = score;
                        bestSwatch = swatch;
                    }
                }
            }
            if (bestSwatch != null) {
                palette.e.append(bestSwatch.d, true);
            }
            selectedSwatches.put(target, bestSwatch);
        }
        palette.e.clear();

        if (Collections.unmodifiableList(palette.b).size() > 0) {
            return isDark(palette);
        }

        // The point is clamped to width and height, not to width−1 and height−1, so a point on the
        // far edge would go out of range in getPixel.
        return isDark(bitmap.getPixel(Math.min(point.x, bitmap.getWidth()), Math.min(point.y, bitmap.getHeight())));
    }

    private static boolean isDark(Palette palette) {
        if(palette == null) return false;
        List<Palette.c_2> swatches = Collections.unmodifiableList(palette.b);
        double[] levels = new double[swatches.size()];
        int[] count = new int[levels.length];
        // The total starts at 1 so that division by zero cannot happen. This biases the average
        // slightly toward 0, which means toward dark.
        int total = 1;
        for (int i = 0; i < swatches.size(); i++) {
            Palette.c_2 swatch = swatches.get(i);
            levels[i] = a.d(swatch.d);
            count[i] = swatch.e;
            total += count[i];
        }
        double weigthedAverage = 0;
        for (int i = 0; i < levels.length; i++) {
            weigthedAverage += levels[i] * count[i] / total;
        }
        return weigthedAverage < 0.5;
    }
}
