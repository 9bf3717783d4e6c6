package com.brivivel.android.app.widget.decorators;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header view above the first item of the list, which scrolls with it.
 */
public class NavigationHeaderDecoration extends RecyclerView.ItemDecoration {

    private final View header;

    public NavigationHeaderDecoration(View header) {
        this.header = header;
    }

    private void measure(RecyclerView parent) {
        if (header.getMeasuredWidth() != parent.getWidth() || header.isLayoutRequested()) {
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            measure(parent);
            outRect.top = header.getMeasuredHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) {
                measure(parent);
                canvas.save();
                canvas.translate(0, child.getTop() - header.getMeasuredHeight());
                header.draw(canvas);
                canvas.restore();
                return;
            }
        }
    }
}
