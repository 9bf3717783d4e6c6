/*
 * Defines the menu's four fixed sections. Each has an id, a divider flag, an optional title, and
 * the type given to its items. createSectionItem wraps the section itself in a SECTION item, which
 * SectionViewHolder later draws.
 */
package com.brivivel.android.app.adapters.navigation;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.Section;

public class NavigationSection extends Section<NavigationItem> {

    /**
     * Only this section has a title, and only this section stays visible at the first position
     * after the header.
     */
    public static NavigationSection HAPPENING_NOW =
            new NavigationSection(0, false, R.string.navigation_menu_section_happening_now, NavigationItem.Type.EVENT);

    public static NavigationSection SEARCH_FEATURE =
            new NavigationSection(1, false, NavigationItem.Type.SEARCH);

    public static NavigationSection BASIC_FEATURES =
            new NavigationSection(2, false, NavigationItem.Type.FEATURE);

    /**
     * The only section with a divider. It shares the FEATURE content type with BASIC_FEATURES.
     */
    public static NavigationSection CUSTOM_FEATURES =
            new NavigationSection(3, true, NavigationItem.Type.FEATURE);

    private final NavigationItem.Type contentType;
    private final boolean withDivider;

    private NavigationSection(int id, boolean withDivider, int titleResource, NavigationItem.Type contentType) {
        super(id, titleResource);
        this.withDivider = withDivider;
        this.contentType = contentType;
    }

    /**
     * Builds an untitled section; SectionViewHolder collapses its title and padding.
     */
    private NavigationSection(int id, boolean withDivider, NavigationItem.Type contentType) {
        super(id);
        this.withDivider = withDivider;
        this.contentType = contentType;
    }

    public NavigationItem.Type getContentType() {
        return contentType;
    }

    public boolean isWithDivider() {
        return withDivider;
    }

    @Override
    public NavigationItem createSectionItem() {
        // The item's content is the section itself, which is why NavigationMenuAdapter casts
        // item.get() back to NavigationSection.
        return new NavigationItem(this, NavigationItem.Type.SECTION, getId());
    }
}
