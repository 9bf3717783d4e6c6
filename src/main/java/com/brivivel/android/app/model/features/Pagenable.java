package com.brivivel.android.app.model.features;

import com.brivivel.android.app.fragments.base.BaseQueryFragment;
import com.brivivel.android.app.model.features.items.PagenableItem;

/**
 * A feature shown as pages, one page fragment of the given class per item.
 */
public interface Pagenable<T extends PagenableItem> extends HasItems<T> {
    Class<? extends BaseQueryFragment> getPageQueryFragment();
}
