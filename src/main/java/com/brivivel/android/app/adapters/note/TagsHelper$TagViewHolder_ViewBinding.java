/*
 * Binds a TagsHelper.TagViewHolder to its views in the Butterknife manner. The constructor looks
 * up the text, icon and track-container views by id under the source view, casts each one and
 * stores it in the holder. unbind releases those references exactly once.
 */
package com.brivivel.android.app.adapters.note;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class TagsHelper$TagViewHolder_ViewBinding implements Unbinder {
    private TagsHelper.TagViewHolder target;

    public TagsHelper$TagViewHolder_ViewBinding(TagsHelper.TagViewHolder target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent under source, and castView fails when the
        // found view is not of the given class, so a layout mismatch surfaces here at bind time.
        target.tagText = Utils.castView(Utils.findRequiredView(source, R.id.tag_text, "field 'tagText'"), R.id.tag_text, "field 'tagText'", TextView.class);
        target.tagIcon = Utils.castView(Utils.findRequiredView(source, R.id.tag_icon, "field 'tagIcon'"), R.id.tag_icon, "field 'tagIcon'", RoundedImageView.class);
        target.tagTracksContainer = Utils.castView(Utils.findRequiredView(source, R.id.tag_session_tracks_container, "field 'tagTracksContainer'"), R.id.tag_session_tracks_container, "field 'tagTracksContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TagsHelper.TagViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call ends here instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagText = null;
        target.tagIcon = null;
        target.tagTracksContainer = null;
    }
}
