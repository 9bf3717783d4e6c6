/*
 * Extends the base strategy so that the active item follows the given offsets and sits above its
 * siblings. The first time onDraw runs while the item is active, it saves the item's starting
 * elevation in a view tag. clearView later reads that tag back, restores the elevation and empties
 * the tag. While the tag is present, later frames skip the lift, so it is computed once per drag.
 */
package app.recyclerview.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;

public class ElevatingItemTouchUIUtil extends DefaultItemTouchUIUtil {

    @Override
    public void clearView(View view) {
        // restore the elevation saved while the item was being dragged
        final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag != null && tag instanceof Float) {
            ViewCompat.setElevation(view, (Float) tag);
        }
        // The tag is emptied even when it held no Float, so the next drag saves a fresh starting
        // elevation.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);

        super.clearView(view);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view,
                  float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (isCurrentlyActive) {
            Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (originalElevation == null) {
                originalElevation = ViewCompat.getElevation(view);

                // lift the active item above all its siblings
                float maxElevation = 0;
                final int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = recyclerView.getChildAt(i);
                    if (child == view) {
                        continue;
                    }
                    final float elevation = ViewCompat.getElevation(child);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
                // Example: siblings at elevations 2 and 4 give this view an elevation of 5; if no
                // sibling is above 0, the view gets 1.
                ViewCompat.setElevation(view, maxElevation + 1);
                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }

        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }
}
