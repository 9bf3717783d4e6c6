/*
 * Maps any incoming value, which is ignored, to Utils.isKeyboardShown for the held view, checked
 * again for each item.
 */
package app.rx;

import android.view.View;

import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Function;

public final class KeyboardShownFunction implements Function {
    public final View view;

    @Override
    public final Object apply(Object value) {
        return Utils.isKeyboardShown(view);
    }

    public KeyboardShownFunction(View view) {
        this.view = view;
    }
}
