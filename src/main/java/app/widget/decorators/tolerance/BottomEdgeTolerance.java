/*
 * A shared divider rule that puts a bottom edge under every item except the last one, and gives
 * nothing to negative positions.
 */
package app.widget.decorators.tolerance;

import com.brivivel.android.app.widget.decorators.DividerItemDecoration;

public final class BottomEdgeTolerance implements DividerItemDecoration.DividerTolerance {

    public static final BottomEdgeTolerance INSTANCE = new BottomEdgeTolerance();

    @Override
    public final DividerItemDecoration.Edge needToDraw(int pos, int lastPos) {
        // Example: with lastPos 4, positions 0 to 3 get BOTTOM, while 4 and -1 get NOTHING.
        return pos >= 0 && pos != lastPos ? DividerItemDecoration.Edge.BOTTOM : DividerItemDecoration.Edge.NOTHING;
    }
}
