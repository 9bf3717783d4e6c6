/*
 * Shared stateless title animator whose onUpdate returns true on every call, so a single instance
 * can be reused.
 */
package app.widget.behavior;

import com.brivivel.android.app.widget.behavior.AnimatableAppBarBehavior;

public final class AlwaysTrueTitleAnimator
implements AnimatableAppBarBehavior.TitleAnimator {

    public static final AlwaysTrueTitleAnimator INSTANCE = new AlwaysTrueTitleAnimator();

    @Override
    public final boolean onUpdate() {
        return true;
    }
}
