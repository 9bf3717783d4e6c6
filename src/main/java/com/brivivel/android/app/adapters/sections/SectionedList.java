/*
 * Keeps a flat list in which each section is a header item followed by its items, all sharing the
 * header's section id. updateSection finds the section's first entry by id. It either replaces
 * that run in place or, for a new section, appends a header and items and re-sorts the whole list
 * with SectionIdComparator. An empty item collection removes an existing section and adds nothing
 * for a new one. The given list is held directly, so callers holding it see every change.
 */
package com.brivivel.android.app.adapters.sections;

import app.sections.SectionIdComparator;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SectionedList<Item extends SectionedItem> {
    private final List<Item> sectionedList;

    public SectionedList(List<Item> sections) {
        this.sectionedList = sections;
    }

    public Item get(int i) {
        return sectionedList.get(i);
    }

    public int size() {
        return sectionedList.size();
    }

    public void updateSection(Section<Item> section, Collection<Item> items) {

        int sectionIndex = getSectionIndex(section);

        if (sectionIndex >= 0) {
            updateSection(sectionIndex, section, items);
        } else {
            addSection(section, items);
        }
    }

    public void removeItem(Item item) {
        getSectionedList().remove(item);
    }

    /**
     * Any existing equal element is removed first (first match by equals, which includes the
     * section id), so the list keeps one copy. The position applies to the list after that
     * removal.
     */
    public void addUniqueItem(int position, Item item) {
        removeItem(item);
        getSectionedList().add(position, item);
    }

    private List<Item> getSectionedList() {
        return sectionedList;
    }

    private void updateSection(int sectionIndex, Section<Item> section, Collection<Item> items) {
        // The first entry found for the section is taken as its header, and its id bounds the run
        // cleared below.
        int sectionId = sectionedList.get(sectionIndex).getSectionId();
        int nextSectionIndex = sectionIndex + 1;

        // Each removal shifts the next entry into nextSectionIndex, so the index stays fixed. For
        // example, [h1,a,b,h2] updating section 1 becomes [h1,h2] before the new items go in.
        while (nextSectionIndex < sectionedList.size()
                && sectionedList.get(nextSectionIndex).getSectionId() == sectionId) {
            sectionedList.remove(nextSectionIndex);
        }

        // With no new items the header goes too, so the section disappears from the list.
        if (items.isEmpty()) {
            sectionedList.remove(sectionIndex);
        } else {
            // A fresh header replaces the old one and the new items are inserted right after it,
            // keeping the section's place.
            sectionedList.set(sectionIndex, section.createSectionItem());
            sectionedList.addAll(nextSectionIndex, items);
        }
    }

    private void addSection(Section<Item> section, Collection<Item> items) {
        if (!items.isEmpty()) {
            sectionedList.add(section.createSectionItem());
            sectionedList.addAll(items);

            // Collections.sort is stable, so entries the comparator ranks equal keep their added
            // order, with the header before its items.
            Collections.sort(sectionedList, SectionIdComparator.INSTANCE);
        }
    }

    /**
     * Linear scan that returns the first index whose section id matches the section's id, or -1.
     */
    private int getSectionIndex(Section<Item> section) {

        int index = -1;

        for (int i = 0; i < sectionedList.size(); i++) {
            if (sectionedList.get(i).getSectionId() == section.getId()) {
                index = i;
                break;
            }
        }
        return index;
    }

}
