/*
 * Holds the immutable look of a numeric badge: its size, background and text colors, text size,
 * and the cap above which the count reads "limit+". Instances come from the builder, either
 * directly or by reading the CounterFrameLayout styleable attributes from an AttributeSet or a
 * style resource. Both public factories feed one private method that applies defaults and recycles
 * the TypedArray. toBuilder lets callers copy a config with one field changed.
 */
package com.brivivel.android.app.widget.notification;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.google.auto.value.AutoValue;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.Utils;

@AutoValue
public abstract class CounterConfig {

    public static Builder builder() {
        return new AutoValue_CounterConfig.Builder();
    }

    public static CounterConfig create(Context context, AttributeSet attrs) {
        return create(context, context.obtainStyledAttributes(attrs, R.styleable.CounterFrameLayout));
    }

    /**
     * When an attribute is absent, the defaults are a 20dp badge, gray background, white text,
     * 11dp text and a limit of 9. The TypedArray is recycled after the build, so it must not be
     * read again.
     */
    private static CounterConfig create(Context context, TypedArray typedArray) {
        CounterConfig config = builder()
                .size(typedArray.getDimensionPixelSize(R.styleable.CounterFrameLayout_counterSize, Utils.dipToPixels(context, 20f)))
                .backgroundColor(typedArray.getColor(R.styleable.CounterFrameLayout_counterColor, Color.GRAY))
                .textColor(typedArray.getColor(R.styleable.CounterFrameLayout_counterTextColor, Color.WHITE))
                .textSize(typedArray.getDimensionPixelSize(R.styleable.CounterFrameLayout_counterTextSize, Utils.dipToPixels(context, 11f)))
                .limit(typedArray.getInt(R.styleable.CounterFrameLayout_counterLimit, 9))
                .build();
        typedArray.recycle();
        return config;
    }

    public static CounterConfig create(Context context, int resId) {
        return create(context, context.obtainStyledAttributes(resId, R.styleable.CounterFrameLayout));
    }

    public abstract Builder toBuilder();

    public abstract int backgroundColor();

    public abstract float textSize();

    public abstract int textColor();

    public abstract int size();

    /**
     * Counts above this value are drawn as "limit+". With the default 9, a count of 12 shows "9+".
     */
    public abstract int limit();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder backgroundColor(int backgroundColor);

        public abstract Builder textSize(float textSize);

        public abstract Builder textColor(int textColor);

        public abstract Builder size(int size);

        public abstract Builder limit(int limit);

        public abstract CounterConfig build();
    }
}
