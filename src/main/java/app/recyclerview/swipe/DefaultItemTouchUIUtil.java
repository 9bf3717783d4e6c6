/*
 * Minimal item touch drawing strategy: clearView resets a view's translation to zero, and the
 * selection and drawing callbacks do nothing, so on its own a dragged or swiped item is never
 * moved on screen.
 */
package app.recyclerview.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemTouchUIUtil implements ItemTouchUIUtil {

    @Override
    public void clearView(View view) {
        // Both axes are reset, so a view reused after a drag or swipe starts again from its
        // laid-out position.
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public void onSelected(View view) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, View view,
                  float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view,
                  float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }
}
