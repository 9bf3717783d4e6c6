/*
 * Holds the floating show-all button of a list item. It binds no data of its own, and
 * getShowAllButton gives callers access to the button.
 */
package app.quadanex;

import android.view.View;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.quadanex.QuadaNexListItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brivivel.confa5qt0s.R;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class SeeAllViewHolder extends BaseViewHolderKt<QuadaNexListItem.SeeAllItem> {

    // Property metadata handed to the view binding delegate.
    public static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SeeAllViewHolder.class), "showAll",
            "getShowAll()Lcom/google/android/material/floatingactionbutton/FloatingActionButton;"))};

    /**
     * Bound to the fab_show_all view id in the constructor and read only through getShowAllButton,
     * with metadata entry 0.
     */
    public final ReadOnlyProperty showAll$delegate;

    public SeeAllViewHolder(View itemView) {
        super(itemView);
        this.showAll$delegate = ViewBinderKt.bindView(this, R.id.fab_show_all);
    }

    /**
     * The delegate's value is cast to FloatingActionButton, so the layout view with that id must
     * be one.
     */
    public final FloatingActionButton getShowAllButton() {
        return (FloatingActionButton) this.showAll$delegate.getValue(this, bindingProperties[0]);
    }
}
