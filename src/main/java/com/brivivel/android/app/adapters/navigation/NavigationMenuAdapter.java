/*
 * Drives the navigation menu as a sectioned list. An optional header row comes first, followed by
 * section rows and their items. Each item's type comes from its section's content type.
 * onCreateViewHolder picks the holder class from the item type. onBindViewHolder passes content
 * only to the holders that show data. A section row at the first position after the header is
 * hidden unless that section is HAPPENING_NOW.
 */
package com.brivivel.android.app.adapters.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.SectionedList;
import com.brivivel.android.app.adapters.sections.SectionedListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NavigationMenuAdapter extends SectionedListAdapter<NavigationItem, NavigationSection, AbstractNavigationViewHolder> {

    private final View headerView;
    /**
     * Set to 1 when a header view is given and 0 otherwise. It is the first list position that can
     * hold a section row.
     */
    private final int firstNonHeaderPosition;

    public NavigationMenuAdapter(View headerView) {
        super(createList(headerView));

        this.headerView = headerView;
        // A null headerView makes this constructor behave like the no-argument one.
        firstNonHeaderPosition = headerView == null ? 0 : 1;
    }

    public NavigationMenuAdapter() {
        super(createList(null));

        headerView = null;
        firstNonHeaderPosition = 0;
    }

    private static SectionedList<NavigationItem> createList(View headerView) {
        final SectionedList<NavigationItem> list = new SectionedList<>(new ArrayList<NavigationItem>());
        if (headerView != null) {
            // The header item has no content and section id -1. Inserting it at index 0 makes it
            // the first row.
            list.addUniqueItem(0, new NavigationItem(null, NavigationItem.Type.HEADER, -1));
        }
        return list;
    }

    private boolean isSectionVisible(NavigationSection section, int position) {
        // Example: with a header, firstNonHeaderPosition is 1. A BASIC_FEATURES section row at
        // position 1 is hidden, but the same row at position 4 is shown. HAPPENING_NOW is shown at
        // either position.
        return position != firstNonHeaderPosition || section == NavigationSection.HAPPENING_NOW;
    }

    @Override
    public List<NavigationItem> createItemsForSection(NavigationSection section, Collection items) {
        final List<NavigationItem> result = new ArrayList<>(items.size());
        for (Object item : items) {
            // Every item of a section takes that section's content type. For example, each object
            // in BASIC_FEATURES becomes a FEATURE item.
            result.add(new NavigationItem(item, section.getContentType(), section.getId()));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(AbstractNavigationViewHolder holder, int position) {
        final NavigationItem item = getItemList().get(position);

        switch (item.getType()) {
            case EVENT:
                // The raw holder type is why the unchecked warning is suppressed. The content must
                // match the holder that this type created.
                holder.onBindData(item.get());
                break;
            case FEATURE:
                holder.onBindData(item.get());
                break;
            // Search and header rows get no data: the search holder ignores it, and the header
            // view is supplied already built.
            case SEARCH:
                break;
            case HEADER:
                break;
            case SECTION:
                final NavigationSection section = (NavigationSection) item.get();
                holder.onBindData(section);
                // Visibility is set on every bind, so a recycled section holder never keeps GONE
                // from an earlier position.
                holder.itemView.setVisibility(isSectionVisible(section, position) ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public AbstractNavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // viewType must be a Type ordinal, otherwise values() indexing throws
        // ArrayIndexOutOfBoundsException.
        switch (NavigationItem.Type.values()[viewType]) {
            case HEADER:
                // Every HEADER holder wraps the single headerView. HEADER items exist only when a
                // header view was given.
                return new HeaderViewHolder(headerView);
            case SEARCH:
                return new SearchViewHolder(inflater.inflate(R.layout.adapter_item_navigation_search, parent, false));
            case EVENT:
                return new EventViewHolder(inflater.inflate(R.layout.adapter_item_navigation_event, parent, false));
            case SECTION:
                return new SectionViewHolder(inflater.inflate(R.layout.adapter_item_navigation_section, parent, false));
            case FEATURE:
                return new FeatureViewHolder(inflater.inflate(R.layout.adapter_item_navigation_feature, parent, false));
        }

        // Each constant returns above, so this line runs only if a constant were added without a
        // case.
        throw new IllegalArgumentException("Unknown view type");
    }
}
