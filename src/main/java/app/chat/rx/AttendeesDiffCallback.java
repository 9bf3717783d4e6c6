package app.chat.rx;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * DiffUtil.Callback implementation which notifies about changes by passing
 * attendee entities directly to specified callbacks.
 *
 * Items are matched by attendee id; contents are compared by badge full name.
 * Moves are ignored.
 */
public final class AttendeesDiffCallback extends DiffUtil.Callback implements ListUpdateCallback {

    public final List<Attendee> oldAttendees;
    public final List<Attendee> newAttendees;

    /**
     * First argument is a position of the inserted attendee
     * Second argument is the inserted attendee
     */
    public final Function2<Integer, Attendee, Unit> onInsert;

    /**
     * First argument is a position of the changed attendee from the new list
     * Second argument is the attendee from the new list
     */
    public final Function2<Integer, Attendee, Unit> onChange;

    /**
     * First argument is a position of the removed attendee from the old list
     * Second argument is the removed attendee
     */
    public final Function2<Integer, Attendee, Unit> onRemove;

    /**
     * Size of the list as patched by the updates dispatched so far. Updates are dispatched
     * from the end of the list backwards, so the part from a reported position on already
     * matches the tail of the new list.
     */
    private int currentListSize;

    /**
     * The lists and callbacks are kept as given, not copied. Changing the lists while the diff
     * runs would invalidate the positions it reports.
     */
    public AttendeesDiffCallback(List<? extends Attendee> oldAttendees,
                                 List<? extends Attendee> newAttendees,
                                 Function2<? super Integer, ? super Attendee, Unit> onInsert,
                                 Function2<? super Integer, ? super Attendee, Unit> onChange,
                                 Function2<? super Integer, ? super Attendee, Unit> onRemove) {
        super();
        Intrinsics.checkNotNullParameter(oldAttendees, "oldAttendees");
        Intrinsics.checkNotNullParameter(newAttendees, "newAttendees");
        Intrinsics.checkNotNullParameter(onInsert, "onInsert");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        Intrinsics.checkNotNullParameter(onRemove, "onRemove");
        this.oldAttendees = (List<Attendee>) oldAttendees;
        this.newAttendees = (List<Attendee>) newAttendees;
        this.onInsert = (Function2<Integer, Attendee, Unit>) onInsert;
        this.onChange = (Function2<Integer, Attendee, Unit>) onChange;
        this.onRemove = (Function2<Integer, Attendee, Unit>) onRemove;
        this.currentListSize = this.oldAttendees.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Badge oldBadge = this.oldAttendees.get(oldItemPosition).badge();
        Badge newBadge = this.newAttendees.get(newItemPosition).badge();
        return oldBadge != null && newBadge != null && Intrinsics.areEqual(oldBadge.attrs().fullName(), newBadge.attrs().fullName());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldAttendees.get(oldItemPosition).id(), this.newAttendees.get(newItemPosition).id());
    }

    @Override
    public void onInserted(final int position, int count) {
        final List newList = this.newAttendees;
        final Function2 onInsertListener = this.onInsert;
        // A count of 0 or less reports nothing.
        if (count > 0) {
            final int newStart = newList.size() - (this.currentListSize + count - position);
            this.currentListSize += count;
            int offset = 0;

            while(true) {
                int index = offset++;
                int itemIndex = position + index;
                Object item = newList.get(newStart + index);
                int listIndex = itemIndex;
                onInsertListener.invoke(listIndex, item);
                if (offset >= count) {
                    break;
                }
            }
        }
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
    }

    @Override
    public void onRemoved(final int position, int count) {
        final List oldList = this.oldAttendees;
        final Function2 removeListener = this.onRemove;
        if (count > 0) {
            this.currentListSize -= count;
            int offset = 0;

            while(true) {
                int index = offset++;
                int itemIndex = position + index;
                Object item = oldList.get(itemIndex);
                int listIndex = itemIndex;
                removeListener.invoke(listIndex, item);
                if (offset >= count) {
                    break;
                }
            }
        }
    }

    @Override
    public void onChanged(final int position, int count, Object payload) {
        final List newList = this.newAttendees;
        final Function2 changeListener = this.onChange;
        if (count > 0) {
            final int newStart = newList.size() - (this.currentListSize - position);
            int offset = 0;

            while(true) {
                int index = offset++;
                int itemIndex = position + index;
                Object item = newList.get(newStart + index);
                int listIndex = itemIndex;
                changeListener.invoke(listIndex, item);
                if (offset >= count) {
                    break;
                }
            }
        }
    }

    @Override
    public int getNewListSize() {
        return this.newAttendees.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldAttendees.size();
    }
}
