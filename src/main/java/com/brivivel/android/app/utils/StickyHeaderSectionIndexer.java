package com.brivivel.android.app.utils;

import android.widget.SectionIndexer;

import com.brivivel.android.app.widget.StickyHeaderLayout;

/**
 * A list's sections for a sticky header: which section a row is in, where a section starts, and
 * how the header shows a section.
 */
public interface StickyHeaderSectionIndexer extends SectionIndexer {
    void updateHeaderView(StickyHeaderLayout header, int sectionPosition);
}
