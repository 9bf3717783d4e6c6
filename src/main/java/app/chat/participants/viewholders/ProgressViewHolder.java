/*
 * Shows a loading row in the participant list whose MaterialProgressView is sized from the bound
 * item. Each bind casts the item to its progress subtype and writes that size into both dimensions
 * of the view's existing layout params. The view is bound to R.id.progress_wheel in the
 * constructor.
 */
package app.chat.participants.viewholders;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.chat.participants.ParticipantListItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.brivivel.confa5qt0s.R;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ProgressViewHolder extends BaseViewHolderKt<ParticipantListItem> {

    public static final KProperty[] progressViewDelegates;

    public final ReadOnlyProperty progressBinding;

    /**
     * Reads the view through the delegate with the single entry of the static property array.
     */
    public final MaterialProgressView getProgressView() {
        return (MaterialProgressView)this.progressBinding.getValue(this, progressViewDelegates[0]);
    }

    public void onBind(ParticipantListItem data) {
        // Throws ClassCastException for any ParticipantListItem that is not a progress item.
        ParticipantListItem.ProgressItem item = (ParticipantListItem.ProgressItem)data;
        ViewGroup.LayoutParams layoutParams = this.getProgressView().getLayoutParams();
        // Width and height both take the same value, so a size of 48 yields a 48 by 48 pixel
        // square.
        layoutParams.height = item.getSize();
        layoutParams.width = item.getSize();
    }

    // Property metadata handed to the view binding delegate.
    static {
        progressViewDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProgressViewHolder.class), "progressView", "getProgressView()Lcom/brivivel/android/app/widget/progress/MaterialProgressView;"))};
    }

    public ProgressViewHolder(View itemView) {
        super(itemView);
        this.progressBinding = ViewBinderKt.bindView(this, R.id.progress_wheel);
    }
}
