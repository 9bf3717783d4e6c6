package com.brivivel.android.app.model.features.items;

import android.content.Context;
import android.os.Bundle;

import com.brivivel.android.app.model.features.HasPriority;

/**
 * One page of a paged feature: its title and the arguments of its page fragment.
 */
public interface PagenableItem extends HasPriority {
    Bundle getArgs();

    String getPageTitle(Context context);
}
