/*
 * A divider rule driven by two flags: the first item can get dividers on both sides, the last item
 * can be left bare, and every other position gets a bottom divider.
 */
package app.widget.decorators.tolerance;

import com.brivivel.android.app.widget.decorators.DividerItemDecoration;

public final class EdgeFlagsTolerance implements DividerItemDecoration.DividerTolerance {

    public final boolean includesFirst;
    public final boolean includesLast;

    @Override
    public final DividerItemDecoration.Edge needToDraw(int pos, int lastPos) {
        // The first-item check wins: for one item (pos 0 == lastPos 0) with both flags false the
        // result is NOTHING, while includesFirst true gives BOTH even though that item is also the
        // last.
        return pos == 0 && includesFirst
                ? DividerItemDecoration.Edge.BOTH
                : !includesLast && pos == lastPos
                ? DividerItemDecoration.Edge.NOTHING
                : DividerItemDecoration.Edge.BOTTOM;
    }

    public EdgeFlagsTolerance(boolean includesFirst, boolean includesLast) {
        this.includesFirst = includesFirst;
        this.includesLast = includesLast;
    }

}
