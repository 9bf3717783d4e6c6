/*
 * Binds a document list item to a row that shows the document type's icon and the file name. The
 * constructor creates delegated view bindings. The static array holds the property references each
 * delegate is read with, and its order (icon, then name) must match the indexes used in onBind.
 */
package app.ui.documents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.documents.DocumentListItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.conference.R;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class DocumentIconViewHolder extends BaseViewHolderKt<DocumentListItem.DocumentItem> {
    // Property references passed to the view binding delegates
    public static final KProperty<Object>[] properties;
    public final ReadOnlyProperty iconView;
    public final ReadOnlyProperty nameView;

    public DocumentIconViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        this.iconView = ViewBinderKt.bindView(this, com.karumi.dexter.R.id.icon);
        this.nameView = ViewBinderKt.bindView(this, R.id.name_text_view);
    }

    static {
        // Index 0 is read for the icon and index 1 for the name in onBind.
        KProperty<Object>[] kPropertyArr = new KProperty[2];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DocumentIconViewHolder.class), "iconView", "getIconView()Landroid/widget/ImageView;"));
        kPropertyArr[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DocumentIconViewHolder.class), "nameView", "getNameView()Landroid/widget/TextView;"));
        properties = kPropertyArr;
    }

    @Override
    public void onBind(DocumentListItem.DocumentItem documentItem) {
        // A null item throws here before any view is touched. The icon resource id comes from the
        // item's type, not from the file, and the label is the file's name.
        Intrinsics.checkNotNullParameter(documentItem, "data");
        ((ImageView) this.iconView.getValue(this, properties[0])).setImageResource(documentItem.getType().getIconId());
        ((TextView) this.nameView.getValue(this, properties[1])).setText(documentItem.getFile().getName());
    }
}
