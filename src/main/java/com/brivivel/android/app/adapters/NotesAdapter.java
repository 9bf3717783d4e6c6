/*
 * Shows notes in a sectioned list and tracks a multi-selection of them by adapter position.
 * setGroupedItems flattens note groups into one list of group names and notes for the base
 * adapter. Binding fills each note row with its text, formatted time, an optional tag and a
 * selection checkbox, and forwards taps and long presses to the OnNoteClickListener as positions.
 * toggleSelection and removeSelection change the shared SparseBooleanArray, and binding reads that
 * array to decide whether checkboxes appear.
 */
package com.brivivel.android.app.adapters;

import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.note.TagsHelper;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.utils.TimeUtils;
import com.google.android.material.internal.CheckableImageButton;

import java.util.ArrayList;
import java.util.List;

public class NotesAdapter extends BaseSectionedItemAdapter<NoteBriefcase> {


    /**
     * Holds the selected positions. Deselection deletes the key, so only true values are kept and
     * size() equals the number of selected rows.
     */
    private SparseBooleanArray mSelectedItemsIds;
    private OnNoteClickListener mOnNoteClickListener;
    private LayoutInflater inflater;


    public NotesAdapter(BaseAppActivity activity) {
        super(activity);
        mSelectedItemsIds = new SparseBooleanArray();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SectionHeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        View v = inflater.inflate(getSectionHeaderLayout(), parent, false);
        return new SectionHeaderViewHolder(v);
    }

    @Override
    public NoteViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.adapter_item_note, parent, false);
        return new NoteViewHolder(v);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder vh, int position) {
        if (vh instanceof NoteViewHolder) {
            final NoteViewHolder holder = (NoteViewHolder) vh;

            final NoteBriefcase note = getItem(position);

            // Once any position is selected, every row shows a checkbox. Otherwise the checked
            // state is reset so that a recycled holder doesn't carry an old tick.
            if (isInSelectionMode()) {
                holder.selectionIcon.setVisibility(View.VISIBLE);
                holder.selectionIcon.setChecked(mSelectedItemsIds.get(position));
            } else {
                holder.selectionIcon.setChecked(false);
                holder.selectionIcon.setVisibility(View.GONE);
            }

            holder.description.setMaxLines(2);
            holder.description.setText(note.attrs().text());

            String time = TimeUtils.formatDateTime(context, note.timestamp());
            holder.timeView.setText(time);

            // Holders are reused, so tags left from an earlier note are removed before the current
            // note's tag is added.
            holder.tagsView.removeAllViews();

            if (isInSelectionMode()) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so in selection mode the row and its
                // text grow to fit. forceLayout marks content to be measured again on the next
                // layout pass.
                holder.content.getLayoutParams().height = -2;
                holder.description.getLayoutParams().height = -2;
                holder.description.setGravity(Gravity.START | Gravity.TOP);
                holder.content.forceLayout();
            }

            if (note.getTarget() != null) {
                Bookmarkable bookmarkable = note.getTarget();

                holder.tagsView.addView(TagsHelper.createTagView(bookmarkable, holder.tagsView));
                holder.tagsView.setVisibility(View.VISIBLE);
            }

            // Listeners are set on each bind, which replaces those from the holder's previous
            // item, and they report the position this bind was given.
            holder.itemView.setOnClickListener(v -> {
                if (mOnNoteClickListener != null) {
                    mOnNoteClickListener.onNoteClick(position);
                }
            });

            holder.itemView.setOnLongClickListener(v -> onNoteItemLongClick(position, v));
        }
    }

    @Override
    public List<Object> getItems() {
        return items;
    }

    /**
     * Returning true consumes the long press, so the row's plain click listener isn't also fired
     * for it.
     */
    public boolean onNoteItemLongClick(int position, View view) {
        if (mOnNoteClickListener != null) {
            mOnNoteClickListener.onNoteLongClick(position);
        }

        return true;
    }

    /**
     * Swaps in a new empty array rather than clearing the old one, so an array obtained earlier
     * from getSelectedIds keeps its old contents. Every row is then rebound so the checkboxes are
     * hidden.
     */
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    /**
     * SparseBooleanArray.get returns false for an absent key, so an unselected position becomes
     * selected and a selected one becomes unselected.
     */
    public void toggleSelection(final int position) {
        selectView(position, !mSelectedItemsIds.get(position));
    }

    /**
     * Returns true if any position from 0 to getItemCount() - 1 is selected; selected keys at or
     * past the item count are ignored. It scans all positions on every call.
     */
    private boolean isInSelectionMode() {
        for (int n = 0; n < getItemCount(); n++) {
            if (mSelectedItemsIds.get(n)) {
                return true;
            }
        }

        return false;
    }

    private void selectView(final int position, final boolean value) {
        // Read before the change. Example: with nothing selected, selecting 3 gives
        // isFirstSelection true and refreshes all rows. Selecting 5 next refreshes only row 5.
        // Deselecting both then leaves size 0, so the last removal refreshes all rows again.
        boolean isFirstSelection = mSelectedItemsIds.size() == 0;

        if (value) {
            mSelectedItemsIds.put(position, value);
        } else {
            mSelectedItemsIds.delete(position);
        }

        // Entering or leaving selection mode refreshes every row; otherwise only the toggled row
        // is refreshed.
        if (isFirstSelection || mSelectedItemsIds.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
    }

    /**
     * Example: groups A = [n1, n2] and B = [n3] become ["A", n1, n2, "B", n3]. The raw cast is
     * what lets this list of names and notes be passed to setItems.
     */
    public void setGroupedItems(List<NotesFragment.NoteGroup> noteGroups) {
        ArrayList<Object> groupedItems = new ArrayList<>();

        for (NotesFragment.NoteGroup group : noteGroups) {
            groupedItems.add(group.name());
            groupedItems.addAll(group.notes());
        }

        setItems((List) groupedItems);
    }

    public void setOnNoteClickListener(OnNoteClickListener onNoteClickListener) {
        mOnNoteClickListener = onNoteClickListener;
    }

    public interface OnNoteClickListener {
        void onNoteClick(int position);
        void onNoteLongClick(int position);
    }


    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.note_time)
        public TextView timeView;

        @BindView(R.id.note_text)
        public TextView description;

        @BindView(R.id.note_tag)
        public ViewGroup tagsView;

        @BindView(R.id.note_content)
        public View content;

        @BindView(R.id.selection_icon)
        public CheckableImageButton selectionIcon;

        public NoteViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }
}
