/*
 * Click listener bound to one speaker that tells the session fragment which speaker was selected.
 */
package app.schedule.actions;

import android.view.View;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;
import com.brivivel.android.app.model.features.items.Speaker;

public final class SpeakerClickListener implements View.OnClickListener {
    public final BaseSessionFragment fragment;
    public final Speaker speaker;

    public SpeakerClickListener(BaseSessionFragment baseSessionFragment, Speaker speaker) {
        this.fragment = baseSessionFragment;
        this.speaker = speaker;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; the speaker captured at construction decides the target, so
        // each speaker row needs its own listener.
        this.fragment.onSpeakerSelected(this.speaker);
    }
}
