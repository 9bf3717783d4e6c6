/*
 * Watches edits in a post fragment's text field and opens the mentions screen when an '@' begins a
 * new word.
 */
package app.chat.post.text;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivivel.android.app.fragments.MentionsFragment;
import com.brivivel.android.app.fragments.create_post.BasePostFragment;

import timber.log.Timber;

public class MentionTextWatcher implements TextWatcher {
    public final BasePostFragment fragment;

    public MentionTextWatcher(BasePostFragment basePostFragment) {
        this.fragment = basePostFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Logs every change at verbose level, which helps trace the start/before/count values this
        // check relies on.
        Timber.v("onTextChanged: " + charSequence + ", start: " + start + ", before: " + before + ", count: " + count);
        // An '@' typed at the start or after a space or line break opens the mentions picker
        if (charSequence.length() > 0 && count > 0 && charSequence.charAt(start) == '@' && (start == 0 || charSequence.charAt(start - 1) == ' ' || charSequence.charAt(start - 1) == '\n')) {
            BasePostFragment.setIsOpeningMentionsFragment(this.fragment, true);
            MentionsFragment mentionsFragment = MentionsFragment.newInstance(this.fragment.getTitle(this.fragment.getActivity()));
            // Request code 1 makes the mentions fragment send its result back to this post
            // fragment.
            mentionsFragment.setTargetFragment(this.fragment, 1);
            this.fragment.getBaseActivity().switchInnerFragment(mentionsFragment);
        }
    }
}
