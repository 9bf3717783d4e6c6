/*
 * Rx consumer that pushes each emitted page index into the fullscreen pager fragment's
 * selected-item subject, so the subject's observers see the new position.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.BaseFullscreenPagerFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class SelectedItemConsumer implements Consumer {
    public final BaseFullscreenPagerFragment fragment;

    public SelectedItemConsumer(BaseFullscreenPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        this.fragment.mSelectedItem.onNext((Integer) value);
    }
}
