package com.brivivel.android.app.widget.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space below the last item, so that a floating button does not cover it.
 */
public class BottomItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public BottomItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        outRect.bottom = position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1 ? space : 0;
    }
}
