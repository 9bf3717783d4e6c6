/*
 * Holds the see-all entry of the media list, which binds no item data. Its only role is to expose
 * its floating action button through getShowAllButton for the caller to use.
 */
package app.adapters.media.holders;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.media.MediaAdapterListItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.confa5qt0s.R;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class SeeAllViewHolder extends BaseViewHolderKt<MediaAdapterListItem.SeeAllItem> {

    // Property references passed to the view binding delegates below
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SeeAllViewHolder.class), "showAll",
                    "getShowAll()Lcom/google/android/material/floatingactionbutton/FloatingActionButton;"))};

    private final ReadOnlyProperty showAllButton = ViewBinderKt.bindView(this, R.id.fab_show_all);

    public SeeAllViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Reads the private delegate with this holder and casts the resulting view to
     * FloatingActionButton.
     */
    public FloatingActionButton getShowAllButton() {
        return (FloatingActionButton) this.showAllButton.getValue(this, delegatedProperties[0]);
    }
}
