/*
 * Binds a document list item to a row with the type's icon, the file name and a readable file
 * size. Views are reached through delegated bindings set up in the constructor. Each binding is
 * read with the property reference at the matching index of the static array: icon 0, name 1, size
 * 2. onBind sets all three and switches the size view's visibility either way, because a reused
 * row keeps whatever state it was last given.
 */
package app.ui.documents;

import android.text.format.Formatter;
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

public final class DocumentSizeViewHolder extends BaseViewHolderKt<DocumentListItem.DocumentItem> {
    // Property references passed to the view binding delegates
    public static final KProperty<Object>[] properties;
    public final ReadOnlyProperty iconView;
    public final ReadOnlyProperty nameView;
    public final ReadOnlyProperty sizeView;

    public DocumentSizeViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        this.iconView = ViewBinderKt.bindView(this, com.karumi.dexter.R.id.icon);
        this.nameView = ViewBinderKt.bindView(this, R.id.name_text_view);
        this.sizeView = ViewBinderKt.bindView(this, R.id.size_text_view);
    }

    static {
        // This order must match the indexes that onBind passes to getValue.
        KProperty<Object>[] kPropertyArr = new KProperty[3];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DocumentSizeViewHolder.class), "iconView", "getIconView()Landroid/widget/ImageView;"));
        kPropertyArr[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DocumentSizeViewHolder.class), "nameView", "getNameView()Landroid/widget/TextView;"));
        kPropertyArr[2] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DocumentSizeViewHolder.class), "sizeView", "getSizeView()Landroid/widget/TextView;"));
        properties = kPropertyArr;
    }

    @Override
    public void onBind(DocumentListItem.DocumentItem documentItem) {
        Intrinsics.checkNotNullParameter(documentItem, "data");
        ((ImageView) this.iconView.getValue(this, properties[0])).setImageResource(documentItem.getType().getIconId());
        ((TextView) this.nameView.getValue(this, properties[1])).setText(documentItem.getFile().getName());
        TextView textView = (TextView) this.sizeView.getValue(this, properties[2]);
        // A size of zero or less hides the field instead of showing "0 B".
        if (documentItem.getFile().getSize() > 0) {
            // Visibility is set back explicitly because a reused row may have been hidden for an
            // earlier file with no size.
            textView.setVisibility(View.VISIBLE);
            // formatShortFileSize turns the byte count into a short, localized string using the
            // view's context. For example, 1536 bytes shows as roughly 1.5 kB.
            textView.setText(Formatter.formatShortFileSize(textView.getContext(), documentItem.getFile().getSize()));
            return;
        }
        // Reached only for sizes of zero or below, since the positive case returns early.
        textView.setVisibility(View.GONE);
    }
}
