/*
 * Checks the offsets and drawing of the list decorations on a real RecyclerView of three 10px
 * rows, laid out at 100 by 500 before each test. Offsets are asked of each decoration directly for
 * a row view, while the two-way divider is added to the list, laid out again and drawn onto a
 * canvas that records where rectangles go.
 */
package com.brivivel.android.app.widget.decorators;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.brivivel.android.app.R;

import app.widget.decorators.tolerance.EdgeFlagsTolerance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Space and dividers between the rows of the app's lists, as each decoration places them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListDecorationsTest {

    private RecyclerView list;

    @Before
    public void threeRows() {
        final Context context = RuntimeEnvironment.getApplication();
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                final View row = new View(parent.getContext());
                // Each row is 10px high, which fixes the divider positions worked out in the last
                // test.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Measuring and laying out creates the three row views, without which getChildAt in
        // offsets would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 500);
    }

    private Rect offsets(RecyclerView.ItemDecoration decoration, int position) {
        final Rect rect = new Rect();
        // The state reports three items, the same as the adapter, so position 2 counts as the last
        // row.
        decoration.getItemOffsets(rect, list.getChildAt(position), list, new RecyclerView.State() {
            @Override
            public int getItemCount() {
                return 3;
            }
        });
        return rect;
    }

    @Test
    public void spaceGoesBetweenRowsButNotAfterTheLast() {
        final BetweenItemsDecoration between = new BetweenItemsDecoration(8);
        assertEquals(8, offsets(between, 0).bottom);
        assertEquals(8, offsets(between, 1).bottom);
        // The last row gets no bottom space; rows 0 and 1 get the full 8.
        assertEquals(0, offsets(between, 2).bottom);

        final BetweenItemsDecoration chosen = new BetweenItemsDecoration(position -> position == 1
                ? new BetweenItemsDecoration.DividerToleranceWithChoose.DividerSettings(4, BetweenItemsDecoration.Edge.BOTH)
                : new BetweenItemsDecoration.DividerToleranceWithChoose.DividerSettings(4, BetweenItemsDecoration.Edge.NOTHING));
        // Position 1 asks for both edges and gets 4 on top and bottom, while NOTHING leaves row 0
        // with an empty rect.
        assertEquals(new Rect(0, 4, 0, 4), offsets(chosen, 1));
        assertEquals(new Rect(), offsets(chosen, 0));

        // Bottom space goes only under the last row: 90 for row 2, 0 for row 1.
        assertEquals(90, offsets(new BottomItemSpaceDecoration(90), 2).bottom);
        assertEquals(0, offsets(new BottomItemSpaceDecoration(90), 1).bottom);
    }

    @Test
    public void dividersFollowTheTolerance() {
        final GradientDrawable line = new GradientDrawable();
        line.setSize(10, 2);
        // Without a tolerance the bottom offset is the drawable's height, 2 from setSize, under
        // each row but the last.
        assertEquals(2, offsets(new DividerItemDecoration(line), 0).bottom);
        assertEquals(0, offsets(new DividerItemDecoration(line), 2).bottom);

        final DividerItemDecoration framed = new DividerItemDecoration(line, new EdgeFlagsTolerance(true, true));
        // With both edge flags on, the first row gets the divider above and below, and the last
        // row only below.
        assertEquals(new Rect(0, 2, 0, 2), offsets(framed, 0));
        assertEquals(new Rect(0, 0, 0, 2), offsets(framed, 2));
        // With both flags off the last row gets no bottom divider.
        assertEquals(0, offsets(new DividerItemDecoration(new ColorDrawable(), new EdgeFlagsTolerance(false, false)), 2).bottom);
    }

    @Test
    public void everyVisibleRowGetsTheDividerItsSpaceWasLeftFor() {
        // The decoration is added before the second layout, so its offsets shift where the rows
        // land.
        list.addItemDecoration(new TwoWayDividerDecoration(list.getContext(),
                R.drawable.divider_guide_section_header, 1, R.drawable.default_divider));
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 500);
        // Worked values: row 0 spans 0 to 10 and its divider starts at 10, row 1 spans 11 to 21,
        // row 2 spans 22 to 32, giving tops 10, 21 and 32.
        final List<Float> tops = new ArrayList<>();
        // Overriding drawRect records the top of every rectangle drawn, which is how the divider
        // positions are read.
        list.draw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                tops.add(rect.top);
            }
        });
        // rows of 10px each followed by its 1px divider
        assertEquals(Arrays.asList(10f, 21f, 32f), tops);
    }
}
