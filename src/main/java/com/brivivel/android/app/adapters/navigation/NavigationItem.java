/*
 * One navigation menu entry: a content object tagged with its Type and the id of the section it
 * belongs to.
 */
package com.brivivel.android.app.adapters.navigation;

import com.brivivel.android.app.adapters.sections.ItemType;
import com.brivivel.android.app.adapters.sections.SectionedItem;

public class NavigationItem extends SectionedItem<NavigationItem.Type> {
    public NavigationItem(Object content, Type type, int sectionId) {
        super(content, type, sectionId);
    }

    public enum Type implements ItemType {
        HEADER,
        SEARCH,
        SECTION,
        FEATURE,
        EVENT;

        @Override
        public int getId() {
            // Ids follow declaration order, from HEADER as 0 to EVENT as 4, so reordering the
            // constants changes every id.
            return ordinal();
        }
    }
}
