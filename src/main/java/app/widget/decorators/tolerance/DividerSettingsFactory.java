/*
 * Builds the default divider settings from a first argument of 0 and the NOTHING edge, so by
 * default no divider edge is chosen.
 */
package app.widget.decorators.tolerance;

import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration;

public final class DividerSettingsFactory {

    public static BetweenItemsDecoration.DividerToleranceWithChoose.DividerSettings createDefaultDividerSettings() {
        return new BetweenItemsDecoration.DividerToleranceWithChoose.DividerSettings(0, BetweenItemsDecoration.Edge.NOTHING);
    }
}
