/*
 * Row holder for the documents list's show-all entry that exposes its floating action button to
 * callers. The button is found through a delegated binding created in the constructor. The
 * delegate is read with the one property reference built in the static block.
 */
package app.ui.documents;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.documents.DocumentListItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brivivel.conference.R;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class SeeAllViewHolder extends BaseViewHolderKt<DocumentListItem.SeeAllItem> {
    // Property references passed to the view binding delegates
    public static final KProperty<Object>[] properties;
    /**
     * Private delegate that is reached only through getShowAllButton.
     */
    private final ReadOnlyProperty showAllButton;

    public SeeAllViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        this.showAllButton = ViewBinderKt.bindView(this, R.id.fab_show_all);
    }

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        // The single entry, index 0, is the reference that getShowAllButton hands to the binding
        // delegate.
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SeeAllViewHolder.class), "showAll", "getShowAll()Lcom/google/android/material/floatingactionbutton/FloatingActionButton;"));
        properties = kPropertyArr;
    }

    /**
     * The button is resolved through the delegate on each call. The cast requires fab_show_all to
     * be a FloatingActionButton in the row layout.
     */
    public FloatingActionButton getShowAllButton() {
        return (FloatingActionButton) this.showAllButton.getValue(this, properties[0]);
    }
}
