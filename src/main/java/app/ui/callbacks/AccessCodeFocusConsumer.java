/*
 * RxJava consumer that runs on each emitted value, whatever the value is. It takes the access-code
 * field's edit text from the held fragment and passes it to the shared helper, which focuses it
 * and asks for the soft keyboard.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.AccessCodeFragment;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Consumer;

public final class AccessCodeFocusConsumer implements Consumer {
    public final AccessCodeFragment fragment;

    public AccessCodeFocusConsumer(AccessCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        AccessCodeFragment fragment = this.fragment;
        Long value = (Long) o;
        Utils.requestFocusAndKeyboard(fragment.mAccessCode.getEditText());
    }
}
