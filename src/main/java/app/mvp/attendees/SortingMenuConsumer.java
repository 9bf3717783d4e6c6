/*
 * Callback that shows the sorting menu on an attendees view with the option list given at
 * construction, passed on without copying.
 */
package app.mvp.attendees;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;

import java.util.ArrayList;

public final class SortingMenuConsumer implements Consumer {
    public final ArrayList sortingOptions;

    public SortingMenuConsumer(ArrayList arrayList) {
        this.sortingOptions = arrayList;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        ((AttendeesPresenter.View) obj).showSortingMenu(this.sortingOptions);
    }
}
