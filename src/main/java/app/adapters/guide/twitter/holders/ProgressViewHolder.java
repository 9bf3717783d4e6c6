/*
 * Binds a list row that holds one progress indicator. onBind sizes the indicator from the item,
 * and setProgressVisible lets the owner show or hide it at any time. Both methods reach the view
 * by reading the progressView delegate with delegatedProperties[0] as its property reference.
 */
package app.adapters.guide.twitter.holders;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.guide.twitter.TwitterItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.brivivel.confa5qt0s.R;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ProgressViewHolder extends BaseViewHolderKt<TwitterItem.ProgressItem> {

    // Property references passed to the view binding delegates below
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProgressViewHolder.class), "progressView",
                    "getProgressView()Lcom/brivivel/android/app/widget/progress/MaterialProgressView;"))};

    /**
     * Delegate that yields the MaterialProgressView with id progress_wheel when it is read through
     * getValue with this holder.
     */
    public final ReadOnlyProperty progressView = ViewBinderKt.bindView(this, R.id.progress_wheel);

    public ProgressViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Visibility is driven by the caller, not by onBind, so a recycled row keeps whatever state
     * was last set until this is called again.
     */
    public final void setProgressVisible(boolean isVisible) {
        MaterialProgressView progress = (MaterialProgressView) progressView.getValue(this, delegatedProperties[0]);
        if (isVisible) {
            progress.show(true);
        } else {
            progress.hide();
        }
    }

    @Override
    public void onBind(TwitterItem.ProgressItem data) {
        ViewGroup.LayoutParams layoutParams =
                ((MaterialProgressView) progressView.getValue(this, delegatedProperties[0])).getLayoutParams();
        // Width and height both take getSize(), so the indicator is always square; a size of 48
        // gives params of 48 by 48. The params object is changed in place rather than passed back
        // through setLayoutParams.
        layoutParams.width = data.getSize();
        layoutParams.height = data.getSize();
    }
}
