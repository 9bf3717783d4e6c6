/*
 * Extends Item with the id of the section the item belongs to, and makes equality and hashing
 * include that id, so two items with equal base fields but different section ids are different.
 */
package com.brivivel.android.app.adapters.sections;

public class SectionedItem<Type extends ItemType> extends Item<Type> {

    /**
     * Value -1, available as the section id of an item that belongs to no section.
     */
    public final static int NO_SECTION = -1;
    private final int sectionId;

    public SectionedItem(Object data, Type Type, int sectionId) {
        super(data, Type);
        this.sectionId = sectionId;
    }

    public int getSectionId() {
        return sectionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        SectionedItem<?> item = (SectionedItem<?>) o;
        return sectionId == item.sectionId;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the base hash with the section id using the usual 31 multiplier, matching
        // equals.
        return 31 * result + sectionId;
    }
}
