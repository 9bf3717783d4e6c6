/*
 * A shared, stateless divider rule that answers true for every position, so a divider is drawn
 * between all items.
 */
package app.widget.decorators.tolerance;

import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration;

public final class AlwaysDrawTolerance implements BetweenItemsDecoration.DividerTolerance {

    public static final AlwaysDrawTolerance INSTANCE = new AlwaysDrawTolerance();

    @Override
    public final boolean needToDraw(int pos) {
        return true;
    }
}
