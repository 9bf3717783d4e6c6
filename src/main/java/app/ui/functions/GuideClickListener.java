/*
 * Forwards a click on a guide row to the delegate's click listener, passing the item captured when
 * this listener was built.
 */
package app.ui.functions;

import android.view.View;

import com.brivivel.android.app.adapters.delegates.BaseGuideDelegate;

public final class GuideClickListener implements View.OnClickListener {
    public final BaseGuideDelegate delegate;
    public final Object item;

    public GuideClickListener(BaseGuideDelegate baseGuideDelegate, Object item) {
        this.delegate = baseGuideDelegate;
        this.item = item;
    }

    @Override public void onClick(View view) {
        // The delegate's listener is read when the click happens, so the current listener receives
        // the item.
        this.delegate.clickListener.accept(this.item);
    }
}
