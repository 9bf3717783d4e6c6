/*
 * Switches the fragment's progress layout to its content state whenever a boolean arrives; the
 * value is ignored, so true and false both reveal the content.
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.widget.ProgressLayout;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProgressContentConsumer implements Consumer<Boolean> {
    public final DormeRiaFragment fragment;

    public ProgressContentConsumer(DormeRiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean loaded) {
        fragment.mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }
}
