/*
 * Switches the main content to fixed switcher parameters chosen at construction, using the content
 * switcher of the received fragment's base activity; a value that is not a fragment fails the cast
 * with ClassCastException.
 */
package app.navigation.events;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.ui.navigation.SwitcherParams;

public final class SwitcherContentConsumer implements Consumer {
    public final SwitcherParams params;

    public SwitcherContentConsumer(SwitcherParams switcherParams) {
        this.params = switcherParams;
    }

    @Override
    public final void accept(Object obj) {
        SwitcherParams switcherParams = this.params;
        ((BaseAppFragment) obj).getBaseActivity().contentSwitcher().switchContent(switcherParams);
    }
}
