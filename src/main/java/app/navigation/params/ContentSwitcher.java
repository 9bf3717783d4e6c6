/*
 * Contract for turning one kind of navigation params into a shown screen through a given context
 * switcher.
 */
package app.navigation.params;

import com.brivivel.android.app.ui.navigation.AndroidContextSwitcher;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.SwitcherParams;

public interface ContentSwitcher<Params extends ContentParams> {
    void switchTo(SwitcherParams<Params> params, AndroidContextSwitcher contextSwitcher);
}
