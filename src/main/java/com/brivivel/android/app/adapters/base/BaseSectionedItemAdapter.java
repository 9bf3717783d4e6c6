/*
 * Sectioned RecyclerView adapter whose single items list mixes String entries, shown as section
 * headers (view type 1), with data items of type T (view type 0) that subclasses create and bind.
 * setItems copies a list in, and buildSections derives three tables from it: section titles, the
 * position of each header, and each position's section. These back the StickyHeaderSectionIndexer
 * methods used to fill the sticky header. Ids come from an IdGenerator, keyed by getId for
 * Identifiable items.
 */
package com.brivivel.android.app.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.IdGenerator;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;
import com.brivivel.android.app.widget.StickyHeaderLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSectionedItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderSectionIndexer {

    public Context context;

    /**
     * Headers and data share this list; any String entry counts as a header.
     */
    public List<Object> items;

    private IdGenerator<Object> idGenerator;

    private String[] sections;

    private List<Integer> sectionPositions;

    public Consumer<T> clickListener;

    /**
     * Section index for each position in items, or -1 for items before the first header.
     */
    private int[] itemSections;

    public BaseSectionedItemAdapter(Context context) {
        this.context = context;
        idGenerator = new IdGenerator<Object>();
        this.items = new ArrayList<Object>();
        // RecyclerView allows this only before observers attach, hence in the constructor;
        // getItemId supplies the ids.
        setHasStableIds(true);
    }

    public SectionHeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new SectionHeaderViewHolder(
                LayoutInflater.from(context).inflate(getSectionHeaderLayout(), parent, false)
        );
    }

    public int getSectionHeaderLayout() {
        return R.layout.adapter_item_section_header;
    }

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindItemViewHolder(holder, position);
    }

    private void bindHeaderViewHolder(SectionHeaderViewHolder holder, int position) {
        // A header holder is only bound where the entry is a String, because onCreateViewHolder
        // made it for view type 1.
        String header = (String) items.get(position);
        holder.textView.setText(header);
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing; a header position returns its
        // String under the unchecked cast.
        if(position >= 0 && position < items.size()) {
            return (T) items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        Object item = items.get(position);
        if (item instanceof Identifiable) {
            // Identifiable items are keyed by their getId value rather than by the object itself.
            return idGenerator.getId(((Identifiable) item).getId());
        }
        return idGenerator.getId(item);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        return (item instanceof String) ? 1 : 0;
    }

    public List<Object> getItems() {
        return items;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return sectionIndex < 0
                || sectionPositions == null
                || sectionIndex >= sectionPositions.size()
                ? -1
                : sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (itemSections == null || itemSections.length == 0 || position < 0) {
            return -1;
        } else {
            // Positions past the end clamp to the last entry; for example, with 5 items, position
            // 9 reads itemSections[4].
            int section = position > itemSections.length - 1 ? itemSections.length - 1 : position;
            return itemSections[section];
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SectionHeaderViewHolder) {
            bindHeaderViewHolder((SectionHeaderViewHolder) holder, position);
        } else {
            onBindItemViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 gets a header holder.
        return viewType == 0 ? onCreateItemViewHolder(parent) : createHeaderViewHolder(parent);
    }

    public void setItems(List<T> items) {
        this.items.clear();
        // The tables are cleared first and rebuilt after the new items are in, then every row is
        // rebound.
        clearSections();
        this.items.addAll(items);
        buildSections();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(Consumer<T> listener) {
        this.clickListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public void updateHeaderView(StickyHeaderLayout stickyHeaderContainer, int sectionPosition) {
        TextView textView = (TextView) stickyHeaderContainer.findViewById(R.id.header_text_view);
        // sectionPosition is a section index into getSections, not an adapter position.
        textView.setText(getSections()[sectionPosition]);
    }

    @Override
    public String[] getSections() {
        return sections;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof SectionHeaderViewHolder) {
            bindHeaderViewHolder((SectionHeaderViewHolder) holder, position);
        } else {
            onBindItemViewHolder(holder, position, payloads);
        }
    }

    /**
     * Example: items ["A", x, y, "B", z] give sections ["A","B"], sectionPositions [0, 3] and
     * itemSections [0, 0, 0, 1, 1]. A header belongs to its own section because the count is taken
     * after it is added.
     */
    private void buildSections() {
        List<String> sections = new ArrayList<String>();
        sectionPositions = new ArrayList<Integer>();
        itemSections = new int[items.size()];
        for (int i = 0; i < items.size(); ++i) {
            Object item = items.get(i);
            if (item instanceof String) {
                sections.add((String) item);
                sectionPositions.add(i);
            }
            itemSections[i] = sections.size() - 1;
        }
        this.sections = new String[sections.size()];
        sections.toArray(this.sections);
    }

    private void clearSections() {
        this.sections = null;
        this.sectionPositions = null;
        this.itemSections = null;
    }

    public void setItems(DataUtils.SortedData<T> sortedItems) {
        List<T> itemsSorted = new ArrayList<T>();
        // Builds the flat list group by group, with the group name as header followed by that
        // group's data. Each group needs an entry in data, since addAll of a missing list throws.
        for (String group : sortedItems.groups) {
            // The String header goes into a List<T> through an unchecked cast, which erasure lets
            // through at run time.
            itemsSorted.add((T) group);
            itemsSorted.addAll(sortedItems.data.get(group));
        }

        setItems(itemsSorted);
    }

    public static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            // The header layout's root view must itself be the TextView.
            textView = (TextView) itemView;
        }
    }
}
