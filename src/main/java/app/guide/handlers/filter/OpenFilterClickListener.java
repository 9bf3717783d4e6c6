/*
 * On click, asks the filtered list fragment for a filter fragment built from the captured items
 * and target, wraps it in a ModalActivity intent, and starts that activity for a result with
 * request code 0, so the outcome arrives in the fragment's onActivityResult.
 */
package app.guide.handlers.filter;

import android.content.Intent;
import android.view.View;

import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.filter.BaseFilteredListFragment;

import java.util.List;

public final class OpenFilterClickListener implements View.OnClickListener {

    public final List items;
    public final Object target;
    public final BaseFilteredListFragment fragment;

    public OpenFilterClickListener(BaseFilteredListFragment fragment, List items, Object target) {
        this.fragment = fragment;
        this.items = items;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        final BaseFilteredListFragment fragment = this.fragment;
        final List items = this.items;
        final Object target = this.target;

        // A new filter fragment is built on every click.
        final BaseAppFragment filterFragment = fragment.getFilterFragment(items, target);

        final Intent intent = ModalActivity.intent(fragment.getBaseActivity(), filterFragment);

        fragment.startActivityForResult(intent, 0);
    }
}
