/*
 * Forwards a click to the edit fragment's editMessage. The clicked view is ignored.
 */
package app.chat.post.text;

import android.view.View;

import com.brivivel.android.app.fragments.create_post.EditMessageFragment;

public final class EditMessageClick implements View.OnClickListener {
    public final EditMessageFragment fragment;

    public EditMessageClick(EditMessageFragment editMessageFragment) {
        this.fragment = editMessageFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.editMessage();
    }
}
