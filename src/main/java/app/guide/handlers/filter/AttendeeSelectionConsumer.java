/*
 * Handles an Attendee picked from the filtered attendee list by asking the fragment's content
 * switcher to show ATTENDEE content with parameters from AttendeeParams.create; it implements the
 * androidx Consumer, not the RxJava one.
 */
package app.guide.handlers.filter;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;

public final class AttendeeSelectionConsumer implements Consumer {

    public final AttendeeFilteredListFragment fragment;

    public AttendeeSelectionConsumer(AttendeeFilteredListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        final AttendeeFilteredListFragment fragment = this.fragment;
        final Attendee item = (Attendee) o;
        fragment.contentSwitcher().switchContent(ContentTypes.ATTENDEE, AttendeeParams.create(item));
    }
}
