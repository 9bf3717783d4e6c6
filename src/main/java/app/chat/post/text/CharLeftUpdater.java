/*
 * Reacts to each new text value from the post editor. It updates the fragment's send-enabled flag,
 * asks the activity to rebuild its options menu, and shows or hides the remaining-characters
 * counter.
 */
package app.chat.post.text;

import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.fragments.create_post.BasePostFragment;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class CharLeftUpdater implements Consumer {
    public final BasePostFragment fragment;

    public CharLeftUpdater(BasePostFragment basePostFragment) {
        this.fragment = basePostFragment;
    }

    @Override
    public final void accept(Object object) {
        BasePostFragment fragment = this.fragment;
        String text = (String) object;
        // Text made only of spaces counts as empty, so sending stays disabled until there is at
        // least one non-whitespace character.
        fragment.sendEnabled = text != null && !TextUtils.isEmpty(text.trim());
        // Rebuilding the menu lets it pick up the new sendEnabled value.
        fragment.getActivity().invalidateOptionsMenu();
        // For example, text 30 characters under the limit gives 30, which shows the counter. Text
        // over the limit gives a negative number, which is also shown.
        int charsLeft = fragment.MAX_SYMBOLS_COUNT - text.length();
        // The counter only shows up once 100 or fewer characters are left
        if (charsLeft <= 100) {
            fragment.mCharLeftTextView.setVisibility(View.VISIBLE);
            String quantityString = fragment.getResources().getQuantityString(R.plurals.d_symbols_left, charsLeft, Integer.valueOf(charsLeft));
            fragment.mCharLeftTextView.setText(quantityString);
        } else {
            fragment.mCharLeftTextView.setVisibility(View.GONE);
        }
    }
}
