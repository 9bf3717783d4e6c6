/*
 * Paints a light grey GradientDrawable background with a short upper-case weekday name above the
 * day of the month of a session's start, each centred horizontally. The constructor computes both
 * strings once, from the session's start date and the configuration locale. draw measures the
 * strings on each call to place them.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.Utils;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * A special drawable to paint <week-day, month-day>
 */
public class SessionDateDrawable extends GradientDrawable {
    /**
     * Top gap in pixels, converted from 4 dp.
     */
    private int datePadding;

    private Paint mWeekDayPaint;
    private Paint mMonthDayPaint;

    private String mWeekDay;
    private String mMonthDay;

    public SessionDateDrawable(final Context ctx, final Session s) {
        final DisplayMetrics dm = ctx.getResources().getDisplayMetrics();

        mWeekDayPaint = new Paint();
        mWeekDayPaint.setAntiAlias(true);
        mWeekDayPaint.setDither(true);
        mWeekDayPaint.setColor(0xff4d4d4d);
        // Sizes are in sp, so they follow the user's font scale: 12 sp for the weekday and 16 sp
        // for the day number.
        mWeekDayPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm));

        mMonthDayPaint = new Paint();
        mMonthDayPaint.setAntiAlias(true);
        mMonthDayPaint.setDither(true);
        mMonthDayPaint.setColor(0xff4d4d4d);
        mMonthDayPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));

        final LocalDate ld = s.startTime().toLocalDate();
        // The "EEE" pattern gives the short weekday name in the configuration locale.
        // toUpperCase() with no argument uses the default locale.
        mWeekDay = ld.format(DateTimeFormatter.ofPattern("EEE", ctx.getResources().getConfiguration().locale))
                .toUpperCase();
        mMonthDay = Integer.toString(ld.getDayOfMonth());

        datePadding = Utils.dipToPixels(ctx, 4);

        setColor(0xfff5f5f5);
    }

    @Override
    public void draw(final Canvas canvas) {
        super.draw(canvas);

        final int w = getBounds().width();

        final float weekDaySize = mWeekDayPaint.getTextSize();
        final float monthDaySize = mMonthDayPaint.getTextSize();
        final float wwidth = mWeekDayPaint.measureText(mWeekDay);
        final float mwidth = mMonthDayPaint.measureText(mMonthDay);

        // drawText takes a baseline y, so each line sits one text size below the one above it.
        // With a 100 px width and 30 px of weekday text, x is 35. With an 8 px gap and 24 px and
        // 32 px sizes, the baselines fall at 32 and 64.
        canvas.drawText(mWeekDay, w / 2f - wwidth / 2, datePadding + weekDaySize, mWeekDayPaint);
        canvas.drawText(mMonthDay, w / 2f - mwidth / 2, datePadding + weekDaySize + monthDaySize, mMonthDayPaint);
    }

    /**
     * Sets a square intrinsic size.
     */
    public void setBackgroundSize(final int size) {
        setSize(size, size);
    }
}
