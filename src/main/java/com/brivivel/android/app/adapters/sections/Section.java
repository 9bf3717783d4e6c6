/*
 * Describes one section of a sectioned list: a numeric id that its items carry as their section
 * id, an optional title resource id, and a factory for the section's header item.
 */
package com.brivivel.android.app.adapters.sections;

public abstract class Section<Item extends SectionedItem> {

    private final int id;
    private final int titleId;

    public Section(int id, int titleId) {
        this.id = id;
        this.titleId = titleId;
    }

    public Section(int id) {
        this.id = id;
        // -1 marks "no title", which is the value hasTitle tests against.
        this.titleId = -1;
    }

    public int getId() {
        return id;
    }

    public int getTitleId() {
        return titleId;
    }

    public boolean hasTitle() {
        return titleId != -1;
    }

    public abstract Item createSectionItem();
}
